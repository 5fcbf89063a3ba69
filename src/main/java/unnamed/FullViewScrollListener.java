/*
 * Starts loading the next page when the full list is scrolled to its last row.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.CListFullView;

public final class FullViewScrollListener implements ScrollListener {
	private CListFullView view;

	public FullViewScrollListener(CListFullView view) {
		this.view = view;
	}

	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Paging applies only when rows overflow the screen. The stored last-visible index stops
		// one bottom position from firing twice. With 20 rows and 8 visible, it fires once, when
		// the first visible index reaches 12.
		if (visibleItemCount < totalItemCount)
			if ((firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListFullView.getLastVisibleIndex(this.view))) {
				CListFullView.setLastVisibleIndex(this.view, firstVisibleItem);
				if ((CListFullView.getCurrentPage(this.view) < CListFullView.getPageCount(this.view)) && (!CListFullView.isLoading(this.view))) {
					CListFullView.setRefreshing(this.view, false);
					CListFullView.nextPage(this.view);
					// The footer becomes visible while the page loads on a worker thread.
					CListFullView.getFooterView(this.view).setVisibility(View.VISIBLE);
					new Thread(CListFullView.getLoadRunnable(this.view)).start();
				}
			}
	}
}
