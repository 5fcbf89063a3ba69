/*
 * Dismisses the dialog, whichever button it is attached to; the owner passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a page's alert.
 */
final class AlertConfirmClickListener implements DialogInterface.OnClickListener
{
	AlertConfirmClickListener(FileChooserChromeClient owner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
