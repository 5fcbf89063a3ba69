/*
 * Runs on the activity's UI thread with the page CListLoader fetched and passes it, possibly null,
 * to CListView.update.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListView;

/**
 * Shows a page the list's loader fetched.
 */
final class CListUpdater implements Runnable
{
	private CListView listView;
	private GalleryData data;

	CListUpdater(CListView listView, GalleryData data)
	{
		this.listView = listView;
		this.data = data;
	}

	public final void run()
	{
		CListView.update(listView, data);
	}
}
