package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.view.WeShopAroundDetailView;

/**
 * 下载确认
 */

	public final class DownloadStartListener2 implements DownloadListener {

	/**
	 * The constructor argument is unused.
	 */
	public DownloadStartListener2(WeShopAroundDetailView detailView){}
	
	public void onDownloadStart(final String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// Every download first asks for confirmation, using the context held in
		// MyApplication.context.
		new AlertDialog.Builder(MyApplication.context)
		.setIcon(2130837672)
		.setTitle(2131165224)
		.setMessage(2131165373)
		.setPositiveButton(2131165221, new DownloadPositiveDialogListener(this, url))
		.setNegativeButton(2131165222, new DownloadCancelListener(this))
		.show();
		
	}

}
