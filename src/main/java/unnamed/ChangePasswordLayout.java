package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{

	final ChangePasswordActivity activity;

	public ChangePasswordLayout(ChangePasswordActivity changepasswordactivity, Context context)
	{
		super(context);
		activity = changepasswordactivity;
		inflate(context, 2130903063, this);
		EditText edittext = (EditText)findViewById(2131361880);
		EditText edittext1 = (EditText)findViewById(2131361881);
		((TextView)findViewById(2131361882)).setOnClickListener(new ChangePasswordClickListener(this, changepasswordactivity, edittext, edittext1));
		changepasswordactivity.setHeaderTitle(getResources().getString(2131165350), null);
	}
}
