/*
 * Holds one thumbnail read from the server's JSON, with a helper that parses a whole array of
 * them.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A thumbnail of a content list: its picture, and what a tap loads (the parameters or the address
 * of the list behind it); on a page, a picture the server knows by its source id.
 */
public class ImageItem implements Serializable
{
	public String imageUrl;
	public String actionParam;
	public String url;
	/**
	 * Stays "" only when the no-argument constructor is used.
	 */
	public String sourceId = "";

	public ImageItem()
	{
	}

	/**
	 * optString turns a missing key into "", never null.
	 */
	public ImageItem(JSONObject json)
	{
		imageUrl = json.optString("imageUrl");
		actionParam = json.optString("actionParam");
		url = json.optString("url");
		sourceId = json.optString("sourceId");
	}

	static ArrayList parse(JSONArray array)
	{
		ArrayList items = new ArrayList();

		// A null array gives an empty list. An element that is not an object gives optJSONObject
		// null, and the constructor then throws NullPointerException.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			items.add(new ImageItem(array.optJSONObject(i)));
		}

		return items;
	}
}
