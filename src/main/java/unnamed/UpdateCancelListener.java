/*
 * Writes the owner's notice id and check date into the settings store under NotifyLastID and
 * NotifyLastCheckDate. Each put commits on its own, so the first value is saved even if the second
 * write fails.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.main;

/**
 * The other button of the notice: the notice counts as seen without its link being opened.
 */
final class UpdateCancelListener implements DialogInterface.OnClickListener
{
	private UpdateDialogRunnable owner;

	UpdateCancelListener(UpdateDialogRunnable owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		main.getSettingStore(this.owner.activity).put("NotifyLastID", this.owner.notifyId);
		main.getSettingStore(this.owner.activity).put("NotifyLastCheckDate", this.owner.checkDate);
	}
}
