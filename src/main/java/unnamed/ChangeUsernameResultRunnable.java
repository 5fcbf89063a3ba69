/*
 * Posted to the activity's handler so the toast is shown on that handler's thread; it keeps the
 * context and message until then.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the answer to a user name change.
 */
final class ChangeUsernameResultRunnable implements Runnable
{
	private Context context;
	private String message;

	ChangeUsernameResultRunnable(Context context, String message)
	{
		this.context = context;
		this.message = message;
	}

	public final void run()
	{
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
