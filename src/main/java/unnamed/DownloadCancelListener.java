/*
 * Negative button of the download prompt in HtmlDownloadListener; it dismisses the dialog and the
 * file is never requested.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * The cancel button of a download dialog: nothing is fetched.
 */
public final class DownloadCancelListener implements DialogInterface.OnClickListener
{
	public DownloadCancelListener(DownloadListener owner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
