package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.LoginActivity;

public final class LoginLayout extends RelativeLayout
{

	final LoginActivity activity;

	public LoginLayout(LoginActivity loginactivity, Context context)
	{
		super(context);
		activity = loginactivity;
		inflate(context, 2130903105, this);
		EditText edittext = (EditText)findViewById(2131361929);
		EditText edittext1 = (EditText)findViewById(2131362063);
		((TextView)findViewById(2131362064)).setOnClickListener(new LoginClickListener(this, loginactivity, edittext, edittext1));
		loginactivity.setHeaderTitle(getResources().getString(2131165356), null);
	}
}
