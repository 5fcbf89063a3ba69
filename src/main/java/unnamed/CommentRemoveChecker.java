/*
 * Background step of a comment removal. It asks the server to remove the comment by id, then posts
 * either the error shower or the fade animator to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class CommentRemoveChecker implements Runnable {
	final CommentRemoveClickListener parent;

	CommentRemoveChecker(CommentRemoveClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			ActionList result = AppUtils.removeComment(parent.adapter.activity, parent.comment.id);
			if (!result.success) {
				WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentRemoveErrorShower(this, result));
			} else {
				WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentRemoveAnimator(this));
			}
		} catch (Exception e) {
			// An exception is only printed, so the row stays and the user sees nothing.
			e.printStackTrace();
		}
	}
}
