/*
 * Intercepts download requests from ContentShowView's WebView and asks the user to confirm with an
 * OK and Cancel dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.ContentShowView;

public final class DownloadConfirmListener implements
		DownloadListener {
	private ContentShowView view;
	 public DownloadConfirmListener(ContentShowView view)
	 {
		 this.view =view;
	 }
	 @Override
	 public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimewype, long contentLength) {
		// The dialog is built on the application context held by MyApplication, while the message
		// comes from the view's context; the URL goes only to the OK listener.
		new AlertDialog.Builder(MyApplication.context)
		.setIcon(R.drawable.alert_dialog_icon)
		.setTitle(R.string.alert_dialog_two_buttons_title)
		.setMessage(this.view.context.getString(R.string.autodownconfirm))
		.setPositiveButton(R.string.alert_dialog_ok, new DownloadPositiveDialogListener(this,url))
		.setNegativeButton(R.string.alert_dialog_cancel,new DownloadCancelListener(this))
		.show();
	}
}
