/*
 * Fetches one page of list data, 20 items per request, and stores the result and paging state on
 * the list view. A failed status posts a toast with the status message, and an exception posts a
 * toast with its error message. A successful non-empty result updates the list.
 */
package unnamed;

import cn.ralrotra.client3361579.view.MListView;

public final class MListViewPageLoader implements Runnable {
	final MListView listView;
	
	public MListViewPageLoader(final MListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		try {
			MListView.setResult(this.listView, AppUtils.getListData(MListView.getActivity(this.listView), MListView.getListInfo(this.listView).source,
					MListView.getCurrentPage(this.listView), 20));
			if (!MListView.getResult(this.listView).status.success) {
				MListView.getHandler(this.listView).post(new MListViewToastInfoTask(this));
			} else if (MListView.getResult(this.listView).items.size() > 0) {
				if (MListView.getResult(this.listView).paging != null) {
					MListView.setCurrentPage(this.listView, MListView.getResult(this.listView).paging.currentPage);
					MListView.setPageCount(this.listView, MListView.getResult(this.listView).paging.pageCount);
					// Example: page 3 of 3 sets isLastPage, and page 2 of 3 clears it. Without
					// paging info, the flag is left untouched.
					if (MListView.getCurrentPage(this.listView)==MListView.getPageCount(this.listView)) {
						MListView.getListView(this.listView).isLastPage = true;
					} else {
						MListView.getListView(this.listView).isLastPage = false;
					}
				}
				MListView.updateList(this.listView);
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
			MListView.getHandler(this.listView).post(new MListViewToastErrorTask(this, ex));
		}
	}
}
