/*
 * Registered on the web view by HtmlModeInitTask; it reaches the activity through the init and
 * load tasks.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3361579.R;

/**
 * A download from the web app asks first.
 */
final class HtmlDownloadListener implements DownloadListener
{
	private HtmlModeInitTask initTask;

	HtmlDownloadListener(HtmlModeInitTask initTask)
	{
		this.initTask = initTask;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		// OK hands the URL to DownloadPositiveDialogListener and cancel only closes the prompt;
		// the user agent, disposition, type and length are not used.
		new AlertDialog.Builder(initTask.loadTask.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.system_msg)
				.setMessage(R.string.ConfirmationDowndload).setPositiveButton(R.string.dialog_ok, new DownloadPositiveDialogListener(this, url))
				.setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this)).show();
	}
}
