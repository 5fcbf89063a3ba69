/*
 * Negative button of an exit prompt; dismissing the dialog keeps the user where they are.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Stays in the app.
 */
final class ExitCancelClickListener implements DialogInterface.OnClickListener
{
	ExitCancelClickListener(HtmlTouchListener owner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
