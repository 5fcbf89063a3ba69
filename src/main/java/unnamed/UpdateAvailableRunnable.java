/*
 * Run on the UI thread with the version text and download address found by the check. It reaches
 * the OptionListActivity through two parent links, closes that activity's progress dialog and
 * shows an alert. The same object is the download button's listener, so onClick uses the address
 * kept in the constructor, while cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3361579.OptionListActivity;
import cn.ralrotra.client3361579.R;

/**
 * Shows the newest version; download opens its address.
 */
final class UpdateAvailableRunnable implements Runnable, DialogInterface.OnClickListener
{
	private UpdateCheckRunnable parent;
	private String info;
	private String downloadUrl;

	UpdateAvailableRunnable(UpdateCheckRunnable parent, String info, String downloadUrl)
	{
		this.parent = parent;
		this.info = info;
		this.downloadUrl = downloadUrl;
	}

	public final void run()
	{
		OptionListActivity activity = parent.parent.task.activity;
		OptionListActivity.getProgressDialog(activity).dismiss();
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.CheckUpdate2).setMessage(info)
				.setPositiveButton(R.string.update_download, this).setNegativeButton(R.string.Cancel, null).show();
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Hands the address to whichever app handles a view Intent for it.
		parent.parent.task.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
	}
}
