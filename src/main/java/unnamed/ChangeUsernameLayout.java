package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{

	final ChangeUsernameActivity activity;

	public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, 2130903057, this);
		EditText username = (EditText)findViewById(2131361864);
		EditText password = (EditText)findViewById(2131361865);
		((TextView)findViewById(2131361867)).setOnClickListener(new ChangeUsernameClickListener(this, activity, username, password));
		activity.setHeaderTitle(getResources().getString(2131165349), null);
	}
}
