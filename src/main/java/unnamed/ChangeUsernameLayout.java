package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{

	final ChangeUsernameActivity activity;

	public ChangeUsernameLayout(ChangeUsernameActivity changeusernameactivity, Context context)
	{
		super(context);
		activity = changeusernameactivity;
		inflate(context, 2130903057, this);
		EditText edittext = (EditText)findViewById(2131361864);
		EditText edittext1 = (EditText)findViewById(2131361865);
		((TextView)findViewById(2131361867)).setOnClickListener(new ChangeUsernameClickListener(this, changeusernameactivity, edittext, edittext1));
		changeusernameactivity.setHeaderTitle(getResources().getString(2131165349), null);
	}
}
