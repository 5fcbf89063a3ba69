/*
 * Stateless static helpers; the login check and price formatting sit here beside the hashing and
 * display conversions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.R;

import cn.ralrotra.client3361579.MyApplication;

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
			// MD5 and UTF-8 are required on every Java platform, so the catch mainly turns a null
			// text into an IllegalStateException.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();

			for (int i = 0; i < digest.length; i++)
			{
				// The mask turns the signed byte into 0..255, so byte -1 prints as ff rather than
				// ffffffff; %02x keeps the leading zero.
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
		// Density scales dip to pixels and the added 0.5 rounds the result: 10 dip at density 1.75
		// is 17.5 + 0.5, cast to 18.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Whether the user has logged in with a phone; if not, the phone login opens and the caller
	 * stops.
	 */
	public static boolean checkLogin(Context context)
	{
		if (MyApplication.loggedIn)
		{
			return true;
		}

		// The action of type 43 is dispatched with addToHistory set.
		ActionItem item = new ActionItem();
		item.type = 43;
		item.addToHistory = true;
		ActionDispatcher.dispatch(context, item, null);
		return false;
	}

	/**
	 * The id of the app's drawable of that name, 0 when there is none.
	 */
	public static int getDrawableId(Context context, String name)
	{
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static boolean isNetworkAvailable(Context context)
	{
		// getActiveNetworkInfo returns null when there is no network, which reads as not
		// available.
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
			// Formats any parseable number, so "3.14159" gives "3.14"; a null price is not caught,
			// since parseDouble throws NullPointerException.
			return String.format("%.2f", Double.parseDouble(price));
		}
		catch (NumberFormatException e)
		{
			return price;
		}
	}


	public static Bitmap toBitmap(Drawable drawable)
	{
		// The drawable must be a BitmapDrawable; any other kind fails the cast.
		return ((BitmapDrawable) drawable).getBitmap();
	}
}
