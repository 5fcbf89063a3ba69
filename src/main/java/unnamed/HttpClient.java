/*
 * Fetches server addresses over HttpURLConnection and returns the body as bytes, text, JSON or a
 * decoded bitmap. All fetching goes through read, which accepts only status 200 and always
 * disconnects. Text answers can be kept in a static map keyed by the full URL, each entry a pair
 * of fetch time in milliseconds and body. Only getString reads or fills that map; bitmaps are
 * never cached.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Requests to the app's server. Answers are JSON; with useCache an answer is reused for cacheTime
 * seconds.
 */
public final class HttpClient
{
	/**
	 * Entries are never removed, only overwritten when the same URL is stored again.
	 */
	private static HashMap cache = new HashMap();

	public static JSONObject request(Context context, String url, int cacheTime, boolean useCache, boolean fresh) throws Exception
	{
		// A body that is not a JSON object throws JSONException through the declared Exception.
		return new JSONObject(getString(context, url, cacheTime, useCache, fresh));
	}

	/**
	 * The answer as text; fresh skips the cache even when useCache is set.
	 */
	public static String getString(Context context, String url, int cacheTime, boolean useCache, boolean fresh) throws IOException
	{
		String key = url;
		Object[] cached = (Object[]) cache.get(key);

		// A hit needs an entry younger than cacheTime. With cacheTime 60 and an entry stored 45000
		// ms ago, 45000 < 60000, so the stored body is returned without a request.
		if (useCache && !fresh && cached != null && System.currentTimeMillis() - ((Long) cached[0]).longValue() < cacheTime * 1000L)
		{
			return (String) cached[1];
		}

		// The body is always decoded as UTF-8, whatever charset the response declares.
		String body = new String(read(url), "UTF-8");

		// A cacheTime of 0 or less never stores, so every such call goes to the network.
		if (useCache && cacheTime > 0)
		{
			cache.put(key, new Object[] { Long.valueOf(System.currentTimeMillis()), body });
		}

		return body;
	}

	public static Bitmap getBitmap(Context context, String url) throws IOException
	{
		byte[] data = read(url);
		// decodeByteArray returns null for bytes that are not an image, and callers receive that
		// null.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static byte[] read(String url) throws IOException
	{
		AppUtils.log("HttpClient", url);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// The connect and read timeouts are 15 s and 30 s, and either one surfaces as an
		// IOException.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		return read(connection);
	}

	/**
	 * The body of the answer; anything but 200 OK is an error.
	 */
	static byte[] read(HttpURLConnection connection) throws IOException
	{
		try
		{
			// getResponseCode sends the request, so any status other than 200, redirects included,
			// ends here as an IOException.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				throw new IOException("HTTP " + connection.getResponseCode() + " " + connection.getURL());
			}

			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];

			// read returns -1 at the end of the stream; the > 0 test also stops on a read of zero
			// bytes.
			for (int n; (n = in.read(buffer)) > 0;)
			{
				out.write(buffer, 0, n);
			}

			in.close();
			return out.toByteArray();
		}
		finally
		{
			// Runs after both success and a thrown error, so the connection is released either
			// way.
			connection.disconnect();
		}
	}
}
