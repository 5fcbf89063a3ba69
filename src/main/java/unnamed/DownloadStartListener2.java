/*
 * Handles a web view's download request by asking first: the OK button hands the download URL to
 * DownloadPositiveDialogListener, while cancel goes to DownloadCancelListener, both built with
 * this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopAroundDetailView;

/**
 * 下载确认
 */

	public final class DownloadStartListener2 implements DownloadListener {

	public DownloadStartListener2(WeShopAroundDetailView detailView){}
	
	public void onDownloadStart(final String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// Every download first asks for confirmation, using the context held in
		// MyApplication.context.
		new AlertDialog.Builder(MyApplication.context)
		.setIcon(R.drawable.alert_dialog_icon)
		.setTitle(R.string.system_msg)
		.setMessage(R.string.ConfirmationDowndload)
		.setPositiveButton(R.string.dialog_ok, new DownloadPositiveDialogListener(this, url))
		.setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this))
		.show();
		
	}

}
