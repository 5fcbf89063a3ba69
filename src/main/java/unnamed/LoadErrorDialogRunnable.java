/*
 * Runs on the UI thread after LoadHtmlTask fails: an alert with the exception message, a retry
 * button that restarts loading and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CommodityDetailPageView;

final class LoadErrorDialogRunnable implements Runnable {
	final LoadHtmlTask owner;
	private Exception error;
	LoadErrorDialogRunnable(LoadHtmlTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}
	@Override
	public final void run() {
		// Any exception while building or showing the dialog is only printed, so this runnable
		// never throws.
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.owner.view))
			.setIcon(R.drawable.alert_dialog_icon)
			.setTitle(
					R.string.alert_dialog_two_buttons_title)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.alert_dialog_try,new RetryLoadListener(this))
			.setNegativeButton( R.string.alert_dialog_close,new CloseActivityListener(this))
			.show();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
