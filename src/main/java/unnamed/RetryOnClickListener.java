/*
 * Retry handler of the action error dialog: shows again the progress dialog that was dismissed
 * when the load failed, and restarts the view's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.ActionView;

final class RetryOnClickListener implements DialogInterface.OnClickListener
{
	private ActionErrorRunnable owner;

	RetryOnClickListener(ActionErrorRunnable owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		ActionView.getProgressDialog(this.owner.actionTask.actionView).show();

		// load content
		new Thread(ActionView.getLoadRunnable(this.owner.actionTask.actionView)).start();
	}
}
