/*
 * Button handler whose onClick does nothing; the dialog still closes through the button's default
 * behaviour.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The button of the "no areas" dialog: it only closes the dialog, the picker stays.
 */
final class NoDataDialogClick implements DialogInterface.OnClickListener
{
	NoDataDialogClick(CityListLoadTask task)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
