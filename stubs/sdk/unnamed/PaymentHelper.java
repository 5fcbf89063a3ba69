/*
 * Stand-in for the UnionPay payment plugin's entry (startPay(activity, spId, sysProvider, tn,
 * mode)). The plugin can't be had here, so this answers as the SDK does on a device without it:
 * -1, and the app asks to install it; installing does nothing.
 */
package unnamed;

import android.app.Activity;

public final class PaymentHelper
{
	public static int checkPayment(Activity activity, String spId, String sysProvider, String tn, String mode)
	{
		return -1;
	}

	public static void installPlugin(Activity activity)
	{
	}
}
