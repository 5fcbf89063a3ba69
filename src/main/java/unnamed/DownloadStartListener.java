/*
 * Intercepts WebView download requests and asks the user in a dialog first. Confirming passes the
 * URL to DownloadPositiveDialogListener, and cancelling goes to DownloadCancelListener. The other
 * request arguments are not kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.main;

public final class DownloadStartListener implements DownloadListener
{
	final main activity;

	public DownloadStartListener(main a)
	{
		this.activity = a;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.error)
				.setMessage(R.string.ConfirmationDowndload).setPositiveButton(R.string.Confirm, new DownloadPositiveDialogListener(this, url)).setNegativeButton(
						R.string.Cancel, new DownloadCancelListener(this)).show();
	}
}
