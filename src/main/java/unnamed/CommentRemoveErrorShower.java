/*
 * Runs when the server refuses a comment removal. It passes the server message to the comment
 * view's error display, and the comment stays in the list.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class CommentRemoveErrorShower implements Runnable {
	private CommentRemoveChecker checker;
	private ActionList result;
	
	CommentRemoveErrorShower(CommentRemoveChecker checker, ActionList result) {
		this.checker = checker;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showError(this.checker.parent.adapter.view, this.checker.parent.adapter.activity, this.result.message);
	}
}
