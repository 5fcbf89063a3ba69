/*
 * Dialog button handler that finishes the activity held by its LoadErrorRunnable owner, whichever
 * button it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel on the load error dialog closes the launcher.
 */
final class LoadCancelListener implements DialogInterface.OnClickListener
{
	private LoadErrorRunnable owner;

	LoadCancelListener(LoadErrorRunnable owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface d, int w)
	{
		this.owner.activity.finish();
	}
}
