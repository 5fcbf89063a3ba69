/*
 * Builds the change-password screen by inflating change_password into this layout. It connects the
 * submit view to a ChangePasswordClickListener that receives the old and new password fields, then
 * sets the activity header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.ChangePasswordActivity;
import cn.ralrotra.client3361579.R;

public final class ChangePasswordLayout extends RelativeLayout
{

	/**
	 * Read by ChangePasswordRunnable through owner.owner to build the request URL, post results to
	 * the handler and finish the screen.
	 */
	final ChangePasswordActivity activity;

	public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.change_password, this);
		EditText oldPassword = (EditText)findViewById(R.id.old_password);
		EditText newPassword = (EditText)findViewById(R.id.new_password);
		((TextView)findViewById(R.id.password_submit)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPassword, newPassword));
		activity.setHeaderTitle(getResources().getString(R.string.change_password_title), null);
	}
}
