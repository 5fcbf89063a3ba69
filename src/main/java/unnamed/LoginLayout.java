/*
 * Builds the login screen by inflating the login layout into this view. The login button gets a
 * LoginClickListener that receives the username and password fields, and the header title is set
 * to the login title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.LoginActivity;
import cn.ralrotra.client3361579.R;

public final class LoginLayout extends RelativeLayout
{

	/**
	 * Read by LoginRunnable through owner.owner to build the request, save preferences and finish.
	 */
	final LoginActivity activity;

	public LoginLayout(LoginActivity loginactivity, Context context)
	{
		super(context);
		activity = loginactivity;
		inflate(context, R.layout.login, this);
		EditText edittext = (EditText)findViewById(R.id.login_username);
		EditText edittext1 = (EditText)findViewById(R.id.login_password);
		((TextView)findViewById(R.id.login_button)).setOnClickListener(new LoginClickListener(this, loginactivity, edittext, edittext1));
		loginactivity.setHeaderTitle(getResources().getString(R.string.login_title), null);
	}
}
