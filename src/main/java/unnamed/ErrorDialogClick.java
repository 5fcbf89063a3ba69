/*
 * Click handler for the area list error dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The button of the area load error dialog: it only closes the dialog, the picker stays.
 */
final class ErrorDialogClick implements DialogInterface.OnClickListener
{
	ErrorDialogClick(CityListLoadTask task)
	{
	}

	/**
	 * There is nothing to do here: an AlertDialog button dismisses its dialog by itself after this
	 * runs.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
