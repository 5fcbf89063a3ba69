package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.R;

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

	/**
	 * Whether the user has logged in, as buying needs; if not, says so.
	 */
	public static boolean checkLogin(Context context)
	{
		if (!MyApplication.loggedIn)
		{
			Toast.makeText(context, R.string.login_first, Toast.LENGTH_SHORT).show();
		}

		return MyApplication.loggedIn;
	}

	public static boolean isNetworkAvailable(Context context)
	{
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
