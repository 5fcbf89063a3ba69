/*
 * Carries a loader's result onto the UI thread; update receives null when the request failed.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListGridImgTxtView;

/**
 * Shows a page the image-and-text grid's loader fetched.
 */
final class GridImgTxtUpdater implements Runnable
{
	private CListGridImgTxtView view;
	private ListData data;

	GridImgTxtUpdater(CListGridImgTxtView view, ListData data)
	{
		this.view = view;
		this.data = data;
	}

	public final void run()
	{
		CListGridImgTxtView.update(view, data);
	}
}
