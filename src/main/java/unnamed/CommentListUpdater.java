/*
 * Posted by CommentListLoader when a page comes back with a failed status. It shows the status
 * message kept in the view's stored result.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class CommentListUpdater implements Runnable {
	private CommentListLoader loader;
	
	CommentListUpdater(CommentListLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showError(this.loader.view, WeShopCommentListView.getActivity(loader.view), WeShopCommentListView.getCommentResult(loader.view).status.message);
	}
}
