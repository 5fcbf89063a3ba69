/*
 * Posted after a failed module page load, it shows the exception's message in a dialog. The
 * positive button retries the load, and the negative button closes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.ModulePageView;

final class ModulePageErrorRunnable implements Runnable {
	/**
	 * Kept package-visible so both button listeners can reach the page view.
	 */
	final ModulePageLoadRunnable outer;
	private Exception error;

	ModulePageErrorRunnable(ModulePageLoadRunnable outer, Exception error) {
		this.outer = outer;
		this.error = error;
	}

	@Override
	public final void run() {
		(new AlertDialog.Builder(ModulePageView.getActivity(this.outer.view)))
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.system_msg)
				.setMessage(this.error.getMessage())
				.setPositiveButton(R.string.retry, new ModulePageErrorRetryListener(this))
				.setNegativeButton(R.string.load_cancel, new ModulePageErrorCancelListener(this))
				.show();
	}
}
