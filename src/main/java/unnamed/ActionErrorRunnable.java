/*
 * Shows an error dialog for a failed action load, with the exception's message, and then marks the
 * action view loaded. Retry restarts loading through RetryOnClickListener, and cancel finishes the
 * activity through FinishOnClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.ActionView;

final class ActionErrorRunnable implements Runnable
{
	/**
	 * Both dialog listeners read this field to reach the action view and its activity.
	 */
	final ActionRunnable actionTask;
	private Exception error;

	ActionErrorRunnable(ActionRunnable task, Exception ex)
	{
		this.actionTask = task;
		this.error = ex;
	}

	public final void run()
	{
		try
		{
			new AlertDialog.Builder(ActionView.getActivity(this.actionTask.actionView)).setIcon(R.drawable.alert_dialog_icon).setTitle(
					R.string.error).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry,
					new RetryOnClickListener(this)).setNegativeButton(R.string.cancel,
					new FinishOnClickListener(this)).show();

			ActionView.setLoaded(this.actionTask.actionView, true);
		}
		catch (Exception ex)
		{
		}
	}
}
