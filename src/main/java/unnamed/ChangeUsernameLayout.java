/*
 * Builds the change-username screen by inflating change_username into this layout. The submit view
 * gets a ChangeUsernameClickListener that receives the new-username and password fields. The
 * activity header title is then set.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.ChangeUsernameActivity;
import cn.ralrotra.client3361579.R;

public final class ChangeUsernameLayout extends RelativeLayout
{

	/**
	 * Kept so the click listener can reach the activity.
	 */
	final ChangeUsernameActivity activity;

	public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.change_username, this);
		EditText username = (EditText)findViewById(R.id.new_username);
		EditText password = (EditText)findViewById(R.id.username_password);
		((TextView)findViewById(R.id.username_submit)).setOnClickListener(new ChangeUsernameClickListener(this, activity, username, password));
		activity.setHeaderTitle(getResources().getString(R.string.change_username), null);
	}
}
