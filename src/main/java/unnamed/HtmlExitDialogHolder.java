/*
 * Unlike the back button, it prompts at once, whatever the web history holds.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3361579.R;

/**
 * The floating stop button: asks whether to leave the app.
 */
final class HtmlExitDialogHolder implements View.OnClickListener
{
	final HtmlModeInitTask initTask;

	HtmlExitDialogHolder(HtmlModeInitTask initTask)
	{
		this.initTask = initTask;
	}

	public final void onClick(View v)
	{
		// OK goes to ExitConfirmDialogListener with this holder; cancel only closes the prompt.
		new AlertDialog.Builder(initTask.loadTask.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.system_msg)
				.setMessage(R.string.exit_confirm).setPositiveButton(R.string.dialog_ok, new ExitConfirmDialogListener(this))
				.setNegativeButton(R.string.dialog_cancel, null).show();
	}
}
