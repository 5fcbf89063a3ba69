/*
 * Shows a dialog with the content-load exception's message. Retry restarts loading through
 * LoadRetryListener, and the cancel button goes to LoadCancelListener; both listeners read the
 * activity field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.main;

public final class LoadErrorRunnable implements Runnable
{
	final main activity;
	private Exception error;

	public LoadErrorRunnable(main m, Exception ex)
	{
		this.activity = m;
		this.error = ex;
	}

	public final void run()
	{
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.error).setMessage(
				this.error.getMessage()).setPositiveButton(R.string.retry, new LoadRetryListener(this)).setNegativeButton(
				R.string.load_cancel, new LoadCancelListener(this)).show();
	}
}
