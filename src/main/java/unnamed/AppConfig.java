/*
 * Holds the app-wide request settings as static state. Other code sets loginString and location,
 * and getCommonParams reads them into the tail of every request. getBaseUrl picks the server to
 * send requests to, and getDeviceParams builds the device part for registering.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import cn.ralrotra.client3361579.R;

import java.net.URLEncoder;

/**
 * Where the app's server is and what every request carries: the page extension, the login string
 * and the last known location.
 */
public final class AppConfig
{
	public static String pageExtension = "json";
	/**
	 * Both start empty, so until they are set requests carry "&LoginStr=" and "&Location=" with
	 * nothing after them.
	 */
	public static String loginString = "";
	public static String location = "";

	/**
	 * The server's address: the host given, else the "server" setting, else R.string.server_url.
	 */
	public static String getBaseUrl(Context context, String host)
	{
		// A null or empty host falls through to the stored setting.
		if (host != null && host.length() > 0)
		{
			return host;
		}

		// A stored "server" value wins; with none, the default comes from R.string.server_url.
		return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("server", context.getString(R.string.server_url));
	}

	/**
	 * The tail of every request: app id, login string and location, each after "&".
	 */
	public static String getCommonParams(Context context)
	{
		// Both values are URL-encoded; for example, a login string "a b" becomes "&LoginStr=a+b".
		return "&AppID=" + context.getString(R.string.app_id) + "&LoginStr=" + URLEncoder.encode(loginString) + "&Location="
				+ URLEncoder.encode(location);
	}

	/**
	 * What the device registers with: its model, system version and id.
	 */
	public static String getDeviceParams(Context context)
	{
		// String.valueOf turns a null device id into the text "null" before encoding, so encode is
		// never given null.
		return "&Model=" + URLEncoder.encode(Build.MODEL) + "&OS=" + URLEncoder.encode(Build.VERSION.RELEASE) + "&DeviceID="
				+ URLEncoder.encode(String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
	}
}
