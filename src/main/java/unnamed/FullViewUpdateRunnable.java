/*
 * Merges a freshly loaded page into the full list view on the UI thread. A refresh first clears
 * the stored banner and feed lists. Otherwise, when the page count is 1, the current adapter is
 * pointed back at the stored list. The page's banner items are then appended, or its feed items if
 * it has no banners. Page 1 gets a new adapter and later pages reuse the current one. Finally the
 * view is told loading has finished and the loading flag is cleared.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.CListFullView;

import java.util.Iterator;

public final class FullViewUpdateRunnable implements Runnable {
	private CListFullView view;

	public FullViewUpdateRunnable(CListFullView view) {
		this.view = view;
	}

	public final void run() {
		// The paging footer is hidden first, whatever the outcome.
		CListFullView.getFooterView(this.view).setVisibility(View.GONE);
		if (CListFullView.isRefreshing(this.view)) {
			CListFullView.getBannerItems(this.view).clear();
			CListFullView.getFeedItems(this.view).clear();
		} else {
			// Rebinds only when the page count is exactly 1 and the last stored banner is a
			// FullViewImageItem. The cast expects the list to hold a FullViewAdapter at that
			// moment.
			if ((CListFullView.getBannerItems(this.view).size() > 0)
					&& ((CListFullView.getBannerItems(this.view).get(CListFullView.getBannerItems(this.view).size() - 1) instanceof FullViewImageItem))
					&& (CListFullView.getPageCount(this.view) == 1)) {
				FullViewAdapter fullAdapter = (FullViewAdapter) CListFullView.getListView(this.view).getAdapter();
				fullAdapter.items = CListFullView.getBannerItems(this.view);
				fullAdapter.notifyDataSetChanged();
			}
			if ((CListFullView.getFeedItems(this.view).size() > 0)
					&& ((CListFullView.getFeedItems(this.view).get(CListFullView.getFeedItems(this.view).size() - 1) instanceof FullViewTextItem))
					&& (CListFullView.getPageCount(this.view) == 1)) {
				FullViewFeedAdapter feedAdapter = (FullViewFeedAdapter) CListFullView.getListView(this.view).getAdapter();
				feedAdapter.items = CListFullView.getFeedItems(this.view);
				feedAdapter.notifyDataSetChanged();
			}
		}
		// Banner items take precedence: feed items are merged only when this page brings no
		// banners.
		if (CListFullView.getListData(this.view).bannerItems.size() > 0) {
			Iterator bannerIterator = CListFullView.getListData(this.view).bannerItems.iterator();
			while (bannerIterator.hasNext()) {
				BannerItem bannerItem = (BannerItem) bannerIterator.next();
				CListFullView.getBannerItems(this.view).add(bannerItem);
			}
			// Later pages keep the existing adapter so earlier rows stay. On page 2, for example,
			// the new banners join the page-1 rows and the same adapter is notified.
			if (CListFullView.getCurrentPage(this.view) > 1) {
				try {
					FullViewAdapter fullAdapter = (FullViewAdapter) CListFullView.getListView(this.view).getAdapter();
					fullAdapter.items = CListFullView.getBannerItems(this.view);
					fullAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView.getListView(this.view).setAdapter(
						new FullViewAdapter(this.view, CListFullView.getHostActivity(this.view), CListFullView.getActionItem(this.view), CListFullView
								.getBannerItems(this.view)));
			}
		} else if (CListFullView.getListData(this.view).feedItems.size() > 0) {
			Iterator feedIterator = CListFullView.getListData(this.view).feedItems.iterator();
			while (feedIterator.hasNext()) {
				FeedItem feedItem = (FeedItem) feedIterator.next();
				CListFullView.getFeedItems(this.view).add(feedItem);
			}
			if (CListFullView.getCurrentPage(this.view) > 1) {
				try {
					FullViewFeedAdapter feedAdapter = (FullViewFeedAdapter) CListFullView.getListView(this.view).getAdapter();
					feedAdapter.items = CListFullView.getFeedItems(this.view);
					feedAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView.getListView(this.view).setAdapter(
						new FullViewFeedAdapter(this.view, CListFullView.getHostActivity(this.view), CListFullView.getActionItem(this.view), CListFullView
								.getFeedItems(this.view)));
			}
		}
		CListFullView.onLoadFinished(this.view);
		CListFullView.setLoading(this.view, false);
	}
}
