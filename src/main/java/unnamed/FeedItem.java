/*
 * Parses a feed row from JSON. Each field is an empty string when its key is missing, and the
 * class is Serializable so rows can be passed whole.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A row of a feed: a picture, a title, where it comes from and when.
 */
public class FeedItem implements Serializable
{
	public String imageUrl;
	public String title;
	public String source;
	public String date;

	public FeedItem(JSONObject json)
	{
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		source = json.optString("source");
		date = json.optString("date");
	}
}
