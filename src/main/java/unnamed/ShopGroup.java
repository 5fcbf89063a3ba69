/*
 * Each element of the "items" array becomes a PersonalCenterItem in detail.items. When the array
 * is absent, the loop's null check stops it at once and the list stays empty.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of the user centre's personal group: its title and icon, and the items behind it, the
 * first of which a tap opens.
 */
public class ShopGroup implements Serializable
{
	public String title;
	public String iconUrl;
	public Detail detail = new Detail();

	public static class Detail implements Serializable
	{
		public ArrayList items = new ArrayList();
	}

	public ShopGroup(JSONObject json)
	{
		title = json.optString("title");
		iconUrl = json.optString("iconUrl");

		// The array is looked up again on each pass; every lookup returns the same array from the
		// same object.
		for (int i = 0; json.optJSONArray("items") != null && i < json.optJSONArray("items").length(); i++)
		{
			detail.items.add(new PersonalCenterItem(json.optJSONArray("items").optJSONObject(i)));
		}
	}
}
