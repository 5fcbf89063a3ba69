/*
 * Submit handler for the change-password form. It keeps the owning layout and both password fields
 * so ChangePasswordRunnable can read them. It starts that runnable on a new thread to keep the
 * request off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3361579.ChangePasswordActivity;

final class ChangePasswordClickListener
	implements android.view.View.OnClickListener
{

	final ChangePasswordLayout owner;
	final EditText newPasswordField;
    final EditText oldPasswordField;

	ChangePasswordClickListener(ChangePasswordLayout changepasswordlayout, ChangePasswordActivity changepasswordactivity, EditText edittext, EditText edittext1)
	{
		owner = changepasswordlayout;
		oldPasswordField = edittext;
		newPasswordField = edittext1;
	}

	public final void onClick(View view)
	{
		(new Thread(new ChangePasswordRunnable(this))).start();
	}
}
