/*
 * Holds either a parsed server answer or a downloaded bitmap, each under the same status type.
 */
package unnamed;

import android.graphics.Bitmap;

import org.json.JSONObject;

/**
 * The answer to a request about one thing: a user (its status and what the server says of it) or
 * a picture fetched at once rather than into a view (success and the picture).
 */
public class ImageLoadResult
{
	public ActionList status;
	public String info;
	public Bitmap bitmap;

	public ImageLoadResult(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		// info is null when the key is absent, which is different from an empty string sent by the
		// server.
		info = json.has("info") ? json.optString("info") : null;
	}

	public ImageLoadResult(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		// The status is built from null, and success is then set from whether a bitmap was
		// decoded.
		status = new ActionList(null);
		status.success = bitmap != null;
	}
}
