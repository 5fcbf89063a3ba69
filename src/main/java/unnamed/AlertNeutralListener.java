/*
 * Dismisses the dialog, whichever button it is attached to; the task passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the cart's error dialog.
 */
final class AlertNeutralListener implements DialogInterface.OnClickListener
{
	AlertNeutralListener(CartLoadTask task)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
