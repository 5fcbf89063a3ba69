/*
 * Loads the current page on a worker thread and posts the display task to the view's handler. The
 * view's loading flag keeps runs from overlapping; it is cleared after a successful load or an
 * exception. A failed status opens the view's action dialog instead of the display.
 */
package unnamed;

import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowLoadRunnable implements Runnable{
	final ContentShowView view;
	public ContentShowLoadRunnable(final ContentShowView view)
	{
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// A run that starts while another load is in progress does nothing.
			if(!view.loading){
				AppUtils.log("AppDebug", "screenwidth"+view.screenwidth+":");
				view.loading = true;
				// Page 1 starts a new content buffer; later pages keep the existing one.
				if (view.CurrentPage == 1) {
					view.webcontent=new StringBuilder();
				}

				int noOptimize = view.preferences.getInt("NoOptimize", 0);
				view.NightMode = view.preferences.getBoolean("NightMode", false);
				view.contentshowInfo = AppUtils.loadPage(view.context, view.actionInfo.zid, view.actionInfo.actionId, view.url, view.actionInfo.actionParam, view.CurrentPage, noOptimize, view.NavID,view.Refresh,view.screenwidth,view.actionInfo,view.Refresh=="1");
				// Refresh is set back to "0" right after the call, so only one load receives the
				// refresh value.
				view.Refresh = "0";
				view.progressDialog.dismiss();
				AppUtils.log("AppDebug", "EndLoadingHtml");
				if (!view.contentshowInfo.status.success) {
					view.progressDialog.dismiss();
					final ActionList actionlist = view.contentshowInfo.status;
					view.GetActionDialog(view.context, actionlist);
				} else {
					view.mHandler.post(new ContentShowDisplayTask(this));
				    view.loading=false;
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
			view.loading=false;
			view.progressDialog.dismiss();
			view.mHandler.post(new ContentShowErrorTask(this,e));
		}
	}

}
