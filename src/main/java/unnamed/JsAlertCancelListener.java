/*
 * Dialog button handler that dismisses its dialog whichever button was pressed; the owner is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a page's alert.
 */
final class JsAlertCancelListener implements DialogInterface.OnClickListener
{
	JsAlertCancelListener(FileChooserChromeClient2 owner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
