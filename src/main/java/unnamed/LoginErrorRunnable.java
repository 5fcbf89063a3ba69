/*
 * Posted with either an exception, which is only logged, or a server response whose status message
 * is shown.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.R;

/**
 * Tells the user of a failed login by name and password: the server's message, or that the
 * request failed.
 */
final class LoginErrorRunnable implements Runnable
{
	private LoginRunnable runnable;
	/**
	 * Stays null in the exception case, and a response without a message also leaves it null; both
	 * make run show the generic load_failed text.
	 */
	private String message;

	LoginErrorRunnable(LoginRunnable runnable, Exception exception)
	{
		this.runnable = runnable;
		AppUtils.log("LoginErrorRunnable", String.valueOf(exception));
	}

	LoginErrorRunnable(LoginRunnable runnable, LoginResponse response)
	{
		this.runnable = runnable;
		this.message = response.status.message;
	}

	public final void run()
	{
		// The activity is reached through runnable.owner.owner.
		Toast.makeText(runnable.owner.owner.activity, message != null ? message : runnable.owner.owner.activity.getString(R.string.load_failed),
				Toast.LENGTH_SHORT).show();
	}
}
