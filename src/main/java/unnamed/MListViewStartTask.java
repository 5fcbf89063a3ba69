/*
 * Runnable that starts a data load for its list view through MListView.loadData, the same call the
 * refresh task makes.
 */
package unnamed;

import cn.ralrotra.client3361579.view.MListView;

public final class MListViewStartTask implements Runnable{
	private  MListView listView;

	public MListViewStartTask(final MListView listView)
	{
		this.listView = listView;
	}

	@Override
	public final void run() {
		MListView.loadData(listView);
	}
}
