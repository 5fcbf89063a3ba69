/*
 * Marks the list as loading, then fetches the page named by the list's item and page number
 * through AppUtils.loadFavorites on this worker thread.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListView;

/**
 * Fetches the list's current page on a worker thread and hands it to the list on the UI thread
 * (null when the request failed).
 */
public final class CListLoader implements Runnable
{
	final CListView listView;

	public CListLoader(CListView listView)
	{
		this.listView = listView;
	}

	public final void run()
	{
		CListView.setLoading(listView, true);
		GalleryData data = null;

		try
		{
			data = AppUtils.loadFavorites(CListView.getActivity(listView), CListView.getItem(listView), CListView.getPage(listView));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Posted after a failure too, with data still null, so the list gets its update either
		// way.
		CListView.getActivity(listView).runOnUiThread(new CListUpdater(listView, data));
	}
}
