/*
 * Refresh callback that passes a list view's page data to that list view's activity.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListView;

public final class GalleryRefreshCallbackB implements Callback {
	
	private CListView listView;

	public GalleryRefreshCallbackB(CListView listview) {
		listView = listview;
	}

	@Override
	public final void onRefresh() {
		CListView.getActivity(listView).applyPageData(CListView.getData(listView));
	}
}
