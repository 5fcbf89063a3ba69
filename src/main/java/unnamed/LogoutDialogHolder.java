/*
 * Click handler that shows a confirm dialog. Only OK goes on, to a LogoutConfirmListener that
 * holds this holder; Cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3361579.R;

/**
 * The log out row: asks first.
 */
final class LogoutDialogHolder implements View.OnClickListener
{
	final OptionsTask task;

	LogoutDialogHolder(OptionsTask task)
	{
		this.task = task;
	}

	public final void onClick(View v)
	{
		new AlertDialog.Builder(task.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.logout)
				.setMessage(R.string.logout_confirm).setPositiveButton(R.string.OK, new LogoutConfirmListener(this))
				.setNegativeButton(R.string.Cancel, null).show();
	}
}
