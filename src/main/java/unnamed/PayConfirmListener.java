/*
 * Keeps the pay task to reach its activity, which PaymentHelper.installPlugin receives when OK is
 * tapped.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * OK of the UnionPay plugin prompt: installs the plugin.
 */
final class PayConfirmListener implements DialogInterface.OnClickListener
{
	private PayTask2 task;

	PayConfirmListener(PayTask2 task)
	{
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		PaymentHelper.installPlugin(task.activity);
	}
}
