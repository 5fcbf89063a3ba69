/*
 * Lets a worker thread hand a ready dialog builder to runOnUiThread or a handler; show() builds
 * and displays the dialog when this runs.
 */
package unnamed;

import android.app.AlertDialog;

/**
 * Shows a dialog prepared on a worker thread; posted to the UI thread, where dialogs are made.
 */
final class DialogShowRunnable implements Runnable
{
	private AlertDialog.Builder builder;

	DialogShowRunnable(AlertDialog.Builder builder)
	{
		this.builder = builder;
	}

	@Override
	public final void run()
	{
		builder.show();
	}
}
