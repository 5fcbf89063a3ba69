/*
 * Holds the message until run, which must happen on a thread with a Looper such as the UI thread,
 * then shows it as a short toast in the owner's activity.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a password change.
 */
final class ChangePasswordResultRunnable implements Runnable
{
	private ChangePasswordRunnable runnable;
	private String message;

	ChangePasswordResultRunnable(ChangePasswordRunnable runnable, String message)
	{
		this.runnable = runnable;
		this.message = message;
	}

	public final void run()
	{
		Toast.makeText(runnable.owner.owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
