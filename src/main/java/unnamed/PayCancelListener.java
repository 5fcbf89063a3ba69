/*
 * A tap only dismisses the dialog; the task passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of the UnionPay plugin prompt: back to the pay types.
 */
final class PayCancelListener implements DialogInterface.OnClickListener
{
	PayCancelListener(PayTask2 task)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
