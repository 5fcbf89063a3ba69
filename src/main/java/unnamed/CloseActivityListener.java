/*
 * Close button of the load-error dialog: it reaches the detail view through the error runnable's
 * load task and finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.CommodityDetailPageView;

final class CloseActivityListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable owner;
	CloseActivityListener(LoadErrorDialogRunnable owner)
	{
		this.owner=owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		CommodityDetailPageView.getActivity(this.owner.owner.view).finish();
	}
}
