package unnamed;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

/**
 * Loads one page of comments, 20 at a time.
 */
public final class CommentListLoader implements Runnable {
	final WeShopCommentListView view;

	public CommentListLoader(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// The loading flag is set before the request.
		WeShopCommentListView.setLoading(this.view, true);
		try {
			// Request type 222 loads favourite comments. Any other type loads plain comments.
			if (WeShopCommentListView.getRequest(this.view).type == 222)
				WeShopCommentListView.setCommentResult(this.view, AppUtils.loadFavoriteComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getRequest(this.view).url, 
						WeShopCommentListView.getPage(this.view), 20));
			else
				WeShopCommentListView.setCommentResult(this.view, AppUtils.getCommentList(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getRequest(this.view).url, 
						WeShopCommentListView.getPage(this.view), 20));
			// A failed status steps back to the page before, so that the next scroll asks for this
			// page again, and shows the server message.
			if (!WeShopCommentListView.getCommentResult(this.view).status.success) {
				WeShopCommentListView.setPageIndex(this.view, WeShopCommentListView.getPage(this.view) - 1);
				WeShopCommentListView.setLoading(this.view, false);
				WeShopCommentListView.getHandler(this.view).post(new CommentListUpdater(this));
			} else {
				WeShopCommentListView.setTotalCount(this.view, WeShopCommentListView.getCommentResult(this.view).page.count);
				WeShopCommentListView.setPageCount(this.view, WeShopCommentListView.getCommentResult(this.view).page.pages);
				// The list is marked as the last page when the current page equals the last page.
				if (WeShopCommentListView.getPage(this.view) == WeShopCommentListView.getLastPage(this.view))
					WeShopCommentListView.getListView(this.view).isLastPage = true;
				else
					WeShopCommentListView.getListView(this.view).isLastPage = false;
				WeShopCommentListView.updateFooter(this.view);
			}
		} catch (Exception e) {
			// An exception steps back to the page before as a failed status does, clears the loading
			// flag and shows its message.
			WeShopCommentListView.setPageIndex(this.view, WeShopCommentListView.getPage(this.view) - 1);
			WeShopCommentListView.setLoading(this.view, false);
			WeShopCommentListView.getHandler(this.view).post(new CommentListErrorShower(this, e));
		}
	}
}
