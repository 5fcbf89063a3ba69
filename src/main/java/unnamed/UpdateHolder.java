/*
 * Click listener for the update row. It shows the options activity's progress dialog, then starts
 * a new thread running UpdateCheckRunnable, which gets this holder back so it can reach the task
 * and its activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.OptionListActivity;

/**
 * The "check for update" row: asks the server on a thread of its own.
 */
final class UpdateHolder implements View.OnClickListener
{
	final OptionsTask task;

	UpdateHolder(OptionsTask task)
	{
		this.task = task;
	}

	public final void onClick(View v)
	{
		OptionListActivity.getProgressDialog(task.activity).show();
		new Thread(new UpdateCheckRunnable(this)).start();
	}
}
