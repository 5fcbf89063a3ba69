package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

	public static Bitmap toBitmap(Drawable drawable)
	{
		return ((BitmapDrawable) drawable).getBitmap();
	}
}
