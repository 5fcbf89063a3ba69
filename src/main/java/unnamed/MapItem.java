/*
 * Holds one place parsed from JSON, with every value kept as a string.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A place of a list item: where its pin goes (degrees as text, "" when unknown), the pin's title,
 * and what its card shows.
 */
public class MapItem implements Serializable
{
	public String latitude;
	public String longitude;
	public String title;
	public String name;
	public String imageUrl;
	public String address;
	public String description;
	public String phone;

	/**
	 * Every field comes from optString, so a missing key gives "" and a numeric latitude such as
	 * 31.2 becomes the text "31.2".
	 */
	public MapItem(JSONObject json)
	{
		latitude = json.optString("latitude");
		longitude = json.optString("longitude");
		title = json.optString("title");
		name = json.optString("name");
		imageUrl = json.optString("imageUrl");
		address = json.optString("address");
		description = json.optString("description");
		phone = json.optString("phone");
	}
}
