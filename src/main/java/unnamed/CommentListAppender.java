/*
 * Merges the last fetched page of comments into the list the view holds. A first page replaces the
 * old rows, and later pages are appended.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAppender implements Runnable {
	private WeShopCommentListView view;
	
	public CommentListAppender(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (WeShopCommentListView.isFirstPage(view)) {
			WeShopCommentListView.getComments(view).clear();
		}
		if (WeShopCommentListView.getCommentResult(view).items.size() > 0) {
			for (Comment comment : (ArrayList<Comment>) WeShopCommentListView.getCommentResult(view).items) {
				WeShopCommentListView.getComments(view).add(comment);
			}
			// Page 1 builds a new adapter over the same shared list and sets it on the list view.
			// Later pages only notify the existing adapter, which an earlier page 1 must have
			// created.
			if (WeShopCommentListView.getPage(view) > 1)
				WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
			else {
				WeShopCommentListView.setCommentAdapter(view, new CommentAdapter(view, WeShopCommentListView.getActivity(view), WeShopCommentListView.getAdapterSettings(view), WeShopCommentListView.getComments(view)));
				WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getCommentAdapter(view));
			}
		}		
		// The loading flag is cleared even when the page brought no items, so the next load can
		// start.
		WeShopCommentListView.setLoading(view, false);
	}

}
