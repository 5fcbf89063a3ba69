package unnamed;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

/**
 * Reloads the first page of favourite comments.
 */
public final class CommentListRefresher implements Runnable {
	private WeShopCommentListView view;
	
	public CommentListRefresher(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {

		try {
			CommentListResult result;
			// Always page 1, 20 per page, whatever the request type.
			result = AppUtils.loadFavoriteComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getRequest(view).params, 1, 20);
			if (WeShopCommentListView.getCommentResult(view).status.success) {
				// The old comments are cleared before the new result is stored.
				WeShopCommentListView.getComments(view).clear();
				WeShopCommentListView.setCommentResult(view, result);
				WeShopCommentListView.updateFooter(view);
			}
		} catch (Exception e) {
			// Exceptions are only printed.
			e.printStackTrace();
		}
	}
}
