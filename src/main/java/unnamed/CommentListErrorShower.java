/*
 * Posted by CommentListLoader when loading a page throws. It passes the exception's message to the
 * view's error display.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class CommentListErrorShower implements Runnable {
	private CommentListLoader loader;
	private Exception error;
	
	CommentListErrorShower(CommentListLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showError(this.loader.view, WeShopCommentListView.getActivity(loader.view), error.getMessage());
	}
}
