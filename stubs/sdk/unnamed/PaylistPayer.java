/*
 * Stand-in for the Alipay secure-pay service (the app binds it and hands it the order string; it
 * answers the app's handler). That service can't be had here: this one answers every order at
 * once as not paid ("resultStatus={4000}"). Only a test may set another answer in resultStatus.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public final class PaylistPayer
{
	/** The answer given to every order; "4000" is Alipay's "order not paid". */
	public static String resultStatus = "4000";

	public boolean pay(String orderInfo, Handler callback, int what, Activity activity)
	{
		Message message = callback.obtainMessage(what);
		message.obj = "resultStatus={" + resultStatus + "};memo={};result={" + orderInfo + "}";
		callback.sendMessage(message);
		return true;
	}
}
