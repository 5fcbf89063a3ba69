/*
 * Runs after a failed update check. It reaches the options activity through the check's holder and
 * its task, closes the progress dialog that the click opened, and shows the exception's message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.OptionListActivity;

/**
 * Tells why the update check failed.
 */
final class UpdateErrorRunnable implements Runnable
{
	private UpdateCheckRunnable parent;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckRunnable parent, Exception error)
	{
		this.parent = parent;
		this.error = error;
	}

	public final void run()
	{
		OptionListActivity activity = parent.parent.task.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		// String.valueOf turns a null message into the text "null" instead of throwing.
		Toast.makeText(activity, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
	}
}
