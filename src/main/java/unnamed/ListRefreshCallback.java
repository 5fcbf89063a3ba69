/*
 * Reload callback that makes a list view load its data again with its own activity.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListView;

public final class ListRefreshCallback implements ActionCallback {
	private CListView listView;
	
	public ListRefreshCallback(CListView listview) { 
		listView = listview;
	}
	
	@Override
	public final void onReload() {
		CListView.loadData(listView, CListView.getActivity(listView));
	}

}
