/*
 * Confirm handler of the update dialog: records the notice id and check date in the setting store
 * under NotifyLastID and NotifyLastCheckDate. It then opens the update URL with an ACTION_VIEW
 * intent when the URL is not empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3361579.main;

final class UpdateConfirmListener implements DialogInterface.OnClickListener
{
	private UpdateDialogRunnable owner;

	UpdateConfirmListener(UpdateDialogRunnable owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Stored before the URL check, so confirming records the notice even when there is no URL
		// to open.
		main.getSettingStore(this.owner.activity).put("NotifyLastID", this.owner.notifyId);
		main.getSettingStore(this.owner.activity).put("NotifyLastCheckDate", this.owner.checkDate);

		// 如果网址为空，则不更新
		if (!this.owner.url.equals(""))
		{
			Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(this.owner.url));
			this.owner.activity.startActivity(it);
		}
	}
}
