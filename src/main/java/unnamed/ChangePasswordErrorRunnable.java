/*
 * Logs the exception when constructed, on the thread that makes it, then on run shows the
 * load_failed toast in the activity reached through the runnable's owner chain.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.R;

/**
 * Tells the user that the password change could not be sent.
 */
final class ChangePasswordErrorRunnable implements Runnable
{
	private ChangePasswordRunnable runnable;

	ChangePasswordErrorRunnable(ChangePasswordRunnable runnable, Exception exception)
	{
		this.runnable = runnable;
		AppUtils.log("ChangePasswordErrorRunnable", String.valueOf(exception));
	}

	public final void run()
	{
		Toast.makeText(runnable.owner.owner.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
	}
}
