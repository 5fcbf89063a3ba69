/*
 * Run on the UI thread, it builds an alert with the task's context and the message of the task's
 * result status. Its single OK button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3361579.R;

/**
 * Shows why the server refused to register the device.
 */
final class RegisterErrorRunnable implements Runnable
{
	private RegisterTask task;

	RegisterErrorRunnable(RegisterTask task)
	{
		this.task = task;
	}

	public final void run()
	{
		new AlertDialog.Builder(this.task.context).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.error)
				.setMessage(this.task.result.status.message).setPositiveButton(R.string.OK, null).show();
	}
}
