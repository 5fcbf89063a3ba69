/*
 * Starts loading the next grid page on a worker thread, behind a progress dialog, once the grid is
 * scrolled to its last item.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3361579.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView view;

	public GridScrollListener(CListGridImgTxtView view) {
		this.view = view;
	}

	public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (visibleItemCount < totalItemCount) {
			// Unlike the full list's listener, the last-visible index is stored only once a load
			// starts. A bottom reached while a load is running can therefore trigger again after
			// that load ends.
			if ((firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListGridImgTxtView.getLastVisibleIndex(this.view))) {
				if ((CListGridImgTxtView.getCurrentPage(this.view) < CListGridImgTxtView.getPageCount(this.view)) && (!CListGridImgTxtView.isLoading(this.view))) {
					CListGridImgTxtView.setLastVisibleIndex(this.view, firstVisibleItem);
					CListGridImgTxtView.setRefreshing(this.view, false);
					CListGridImgTxtView.nextPage(this.view);
					CListGridImgTxtView.getProgressDialog(this.view).show();
					new Thread(CListGridImgTxtView.getLoadRunnable(this.view)).start();
				}
			}
		}
	}

	public final void onScrollStateChanged(AbsListView listView, int scrollState) {
	}
}
