/*
 * Runnable that calls MListView.loadData on the stored list view each time it runs.
 */
package unnamed;

import cn.ralrotra.client3361579.view.MListView;

public final class MListViewRefreshTask implements Runnable{
	private  MListView listView;

	public MListViewRefreshTask(final MListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void run() {
		MListView.loadData(listView);
	}
}
