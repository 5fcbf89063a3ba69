package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.security.MessageDigest;

/**
 * Small helpers: hashes for cache names, dip to pixels, and whether the network is up.
 */
public final class HashUtil
{
	/**
	 * The MD5 of the text as 32 hex digits.
	 */
	public static String hash(String text)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();

			for (int i = 0; i < digest.length; i++)
			{
				sb.append(String.format("%02x", digest[i] & 0xff));
			}

			return sb.toString();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static int dipToPx(Context context, float dip)
	{
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static boolean isNetworkAvailable(Context context)
	{
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * A price as it is shown, with two decimals ("12" gives "12.00"); what is no number stays as
	 * it is.
	 */
	public static String formatPrice(String price)
	{
		try
		{
			return String.format("%.2f", Double.parseDouble(price));
		}
		catch (NumberFormatException e)
		{
			return price;
		}
	}
}
