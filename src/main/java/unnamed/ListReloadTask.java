/*
 * Runnable that reloads the listener's list view through CListView.loadData, using the activity
 * CListView finds for that view.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListView;

/**
 * Loads the list again from its first page, once a page it opened has returned.
 */
final class ListReloadTask implements Runnable
{
	private ActivityResultListener listener;

	ListReloadTask(ActivityResultListener listener)
	{
		this.listener = listener;
	}

	public final void run()
	{
		CListView.loadData(listener.listView, CListView.getActivity(listener.listView));
	}
}
