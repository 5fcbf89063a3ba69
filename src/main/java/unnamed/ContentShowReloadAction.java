/*
 * Reload callback that reloads whatever page the view's web view currently shows.
 */
package unnamed;

import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowReloadAction implements ActionCallback {

	private ContentShowView view;


	public ContentShowReloadAction(final ContentShowView view)
	{
		this.view = view;
	}


	@Override
	public final void onReload()
	{
		view.webView.reload();
	}

}
