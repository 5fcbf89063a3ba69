package unnamed;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

/**
 * Reloads the first page of comments.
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
			// Always page 1, 20 per page, of the list the request type names.
			if (WeShopCommentListView.getRequest(view).type == 222)
				result = AppUtils.loadFavoriteComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getRequest(view).url, 1, 20);
			else
				result = AppUtils.getCommentList(WeShopCommentListView.getActivity(view), WeShopCommentListView.getRequest(view).url, 1, 20);
			if (result.status.success) {
				// The old comments are cleared on the UI thread, where the list reads them, before the
				// new page is added.
				WeShopCommentListView.getHandler(view).post(new Runnable() {
					public void run() {
						WeShopCommentListView.getComments(view).clear();
					}
				});
				WeShopCommentListView.setCommentResult(view, result);
				WeShopCommentListView.updateFooter(view);
			} else {
				// A failed status clears the loading flag and shows the server message.
				WeShopCommentListView.setLoading(view, false);
				WeShopCommentListView.getHandler(view).post(new Runnable() {
					public void run() {
						WeShopCommentListView.showError(view, WeShopCommentListView.getActivity(view), result.status.message);
					}
				});
			}
		} catch (final Exception e) {
			// An exception clears the loading flag and shows its message.
			e.printStackTrace();
			WeShopCommentListView.setLoading(view, false);
			WeShopCommentListView.getHandler(view).post(new Runnable() {
				public void run() {
					WeShopCommentListView.showError(view, WeShopCommentListView.getActivity(view), e.getMessage());
				}
			});
		}
	}
}
