/*
 * Download listener that asks the user to confirm before a download starts. The dialog is built on
 * MyApplication's context. The confirm button hands the URL to DownloadPositiveDialogListener, and
 * cancel goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.InnerWebView;

public final class DownloadConfirmListener2 implements DownloadListener{
	public DownloadConfirmListener2(InnerWebView webView) {
	}

	@Override
	public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
		new AlertDialog.Builder(MyApplication.context).setIcon(R.drawable.icon)
                .setTitle(R.string.system_msg)
                .setMessage(R.string.app_download_confirm)
                .setPositiveButton(R.string.sure, new DownloadPositiveDialogListener(this,url))
                .setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
	};
}
