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
		String s = usernameField.getText().toString().trim();
		String s1 = passwordField.getText().toString().trim();
		if(s == null || s1 == null || s.equals("") || s1.equals(""))
			return;
		(new Thread(new LoginRunnable(this, s, s1))).start();
	}
}
