/*
 * Runs on a worker thread. CListGridImgTxtView keeps the page number and the item, and its update
 * method receives the result.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListGridImgTxtView;

/**
 * Fetches the image-and-text grid's current page on a worker thread and hands it to the grid on
 * the UI thread (null when the request failed).
 */
public final class GridImgTxtLoader implements Runnable
{
	private CListGridImgTxtView view;

	public GridImgTxtLoader(CListGridImgTxtView view)
	{
		this.view = view;
	}

	public final void run()
	{
		// Marked as loading before the request; this class never clears the mark.
		CListGridImgTxtView.setLoading(view, true);
		ListData data = null;
		ActionItem item = CListGridImgTxtView.getItem(view);

		try
		{
			// Requests the current page from the item's api URL, with its action parameter.
			data = AppUtils.fetchList(CListGridImgTxtView.getActivity(view), item.apiUrl, "", CListGridImgTxtView.getCurrentPage(view), 0,
					item.actionParam);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Posted in every case, so the grid hears of failures too.
		CListGridImgTxtView.getActivity(view).runOnUiThread(new GridImgTxtUpdater(view, data));
	}
}
