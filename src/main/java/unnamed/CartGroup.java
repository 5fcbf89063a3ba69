/*
 * Reads a shop's id, name and image, and turns each object of its items array into a CartEntry,
 * keeping their order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart entries of one shop.
 */
public class CartGroup implements Serializable
{
	public int id;
	public String name;
	public String imageUrl;
	public ArrayList items = new ArrayList();

	public CartGroup(JSONObject json)
	{
		id = json.optInt("id");
		name = json.optString("name");
		imageUrl = json.optString("imageUrl");
		JSONArray array = json.optJSONArray("items");
		// A missing items array leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			items.add(new CartEntry(array.optJSONObject(i)));
		}
	}
}
