/*
 * Keeps the layout and both fields for ChangeUsernameRunnable, which reads them through this
 * listener; each click starts that runnable on a new thread, so the request stays off the UI
 * thread and the fields' text is read there, when it runs, not at click time.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3361579.ChangeUsernameActivity;

/**
 * Sends the new user name with the password, as the password change does.
 */
final class ChangeUsernameClickListener implements View.OnClickListener
{
	final ChangeUsernameLayout owner;
	final EditText usernameField;
	final EditText passwordField;

	ChangeUsernameClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText username, EditText password)
	{
		owner = layout;
		usernameField = username;
		passwordField = password;
	}

	public final void onClick(View view)
	{
		new Thread(new ChangeUsernameRunnable(this)).start();
	}
}
