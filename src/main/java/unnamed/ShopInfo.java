/*
 * Each field is read from the key of the same name, and id and discountType are 0 when absent.
 * distance is kept as the server's text and is never converted to a number here. A null json
 * throws at the first read.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A shop near the user: its row in the nearby list and its detail. The server gives the distance
 * as text; every text is "" when absent.
 */
public class ShopInfo implements Serializable
{
	public int id;
	public String name;
	public String imageUrl;
	public String businessHours;
	public String distance;
	/** 1 shows the discount badge. */
	public int discountType;
	public String address;
	public String description;
	public String phone;
	public String url;
	public String tag;

	public ShopInfo(JSONObject json)
	{
		id = json.optInt("id");
		name = json.optString("name");
		imageUrl = json.optString("imageUrl");
		businessHours = json.optString("businessHours");
		distance = json.optString("distance");
		discountType = json.optInt("discountType");
		address = json.optString("address");
		description = json.optString("description");
		phone = json.optString("phone");
		url = json.optString("url");
		tag = json.optString("tag");
	}
}
