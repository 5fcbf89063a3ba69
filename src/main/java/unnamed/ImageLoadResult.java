package unnamed;

import org.json.JSONObject;

/**
 * The answer to a request about one thing (a user, an image): its status and what the server
 * says of it.
 */
public class ImageLoadResult
{
	public ActionList status;
	public String info;

	public ImageLoadResult(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		info = json.has("info") ? json.optString("info") : null;
	}
}
