/*
 * Positive button of the download prompt: it hands the address the web view wanted to download to
 * the system.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.ralrotra.client3361579.MyApplication;

/**
 * The confirm button of a download dialog: the system fetches the file from its address.
 */
public final class DownloadPositiveDialogListener implements DialogInterface.OnClickListener
{
	private String url;

	public DownloadPositiveDialogListener(DownloadListener owner, String url)
	{
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// An ACTION_VIEW intent for the address lets Android choose the app that fetches it; it is
		// started from the application context.
		MyApplication.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
	}
}
