/*
 * Click handler for the account row of the options screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralrotra.client3361579.R;

/**
 * The account row: shows the stored user name and leads to managing the account.
 */
final class LogoutHolder implements View.OnClickListener
{
	final OptionsTask task;

	LogoutHolder(OptionsTask task)
	{
		this.task = task;
	}

	public final void onClick(View v)
	{
		// The user name is read from the "login" preferences on every tap and shows as "" when
		// none is stored. The positive button passes this holder on to ManageAccountClickListener.
		new AlertDialog.Builder(task.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.manage_account)
				.setMessage(task.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""))
				.setPositiveButton(R.string.manage_account, new ManageAccountClickListener(this)).setNegativeButton(R.string.Cancel, null)
				.show();
	}
}
