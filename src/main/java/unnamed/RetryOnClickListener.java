package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.ActionView;

final class RetryOnClickListener implements DialogInterface.OnClickListener
{
	private ActionErrorRunnable owner;

	RetryOnClickListener(ActionErrorRunnable m1)
	{
		this.owner = m1;
	}

	/**
	 * Reopens the progress dialog first, then reloads on a new thread so the main thread never
	 * waits on the load.
	 */
	public final void onClick(DialogInterface d, int w)
	{
		ActionView.getProgressDialog(this.owner.actionTask.actionView).show();

		// load content
		new Thread(ActionView.getLoadRunnable(this.owner.actionTask.actionView)).start();
	}
}
