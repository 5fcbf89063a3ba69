/*
 * Login button handler. It trims the username and password, does nothing if either is empty, and
 * otherwise starts LoginRunnable on a new thread with the trimmed values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3361579.LoginActivity;

final class LoginClickListener
	implements android.view.View.OnClickListener
{

	final LoginLayout owner;
	private EditText passwordField;
	private EditText usernameField;

	LoginClickListener(LoginLayout loginlayout, LoginActivity loginactivity, EditText edittext, EditText edittext1)
	{
		owner = loginlayout;
		usernameField = edittext;
		passwordField = edittext1;
	}

	public final void onClick(View view)
	{
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		// A field of only spaces trims to "" and the click is ignored without any message.
		if(username == null || password == null || username.equals("") || password.equals(""))
			return;
		(new Thread(new LoginRunnable(this, username, password))).start();
	}
}
