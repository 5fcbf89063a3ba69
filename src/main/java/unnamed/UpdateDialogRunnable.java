/*
 * Shows the update notice dialog with the given message. Confirm goes to UpdateConfirmListener and
 * the other button to UpdateCancelListener; url, notifyId and checkDate are kept for those
 * listeners.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.main;

public final class UpdateDialogRunnable implements Runnable
{
	final main activity;
	final String url;
	private String message;
	final String notifyId;
	final String checkDate;

	public UpdateDialogRunnable(main activity, String url, String message, String notifyId, String checkDate)
	{
		this.activity = activity;
		this.url = url;
		this.message = message;
		this.notifyId = notifyId;
		this.checkDate = checkDate;
	}

	public final void run()
	{
		String confirmText = activity.getString(R.string.OK);
		String cancelText = activity.getString(R.string.notice_later);

		// With an empty URL the buttons are relabelled from OK and notice_later to the NotEnable
		// and Enable strings. The listeners stay the same, so confirming then only records the
		// notice.
		if (url.equals(""))
		{
			confirmText = activity.getString(R.string.NotEnable);
			cancelText = activity.getString(R.string.Enable);
		}

		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.CheckUpdate).setMessage(
				this.message).setPositiveButton(confirmText, new UpdateConfirmListener(this)).setNegativeButton(cancelText,
				new UpdateCancelListener(this)).show();
	}
}
