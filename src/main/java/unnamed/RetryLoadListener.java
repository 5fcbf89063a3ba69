/*
 * Retry button of the load-error dialog: it shows the progress dialog, which LoadHtmlTask
 * dismissed on the failure, and runs the view's load task again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.CommodityDetailPageView;

final class RetryLoadListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable owner;
	RetryLoadListener(LoadErrorDialogRunnable owner)
	{
		this.owner=owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		CommodityDetailPageView.getProgressDialog(this.owner.owner.view).show();
		(new Thread(CommodityDetailPageView.getLoadTask(this.owner.owner.view))).start();
	}
}
