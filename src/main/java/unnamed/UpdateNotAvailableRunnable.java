/*
 * Runs after an update check that found nothing newer. Through the check's holder it reaches the
 * options activity, closes the progress dialog that the click opened, and shows the status message
 * from the server's answer as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.OptionListActivity;

/**
 * Tells the server's answer when there is nothing newer.
 */
final class UpdateNotAvailableRunnable implements Runnable
{
	private UpdateCheckRunnable parent;
	private UpdateResult result;

	UpdateNotAvailableRunnable(UpdateCheckRunnable parent, UpdateResult result)
	{
		this.parent = parent;
		this.result = result;
	}

	public final void run()
	{
		OptionListActivity activity = parent.parent.task.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		Toast.makeText(activity, result.status.message, Toast.LENGTH_SHORT).show();
	}
}
