/*
 * Builds a cart row from JSON; name, imageUrl and checked are never read from it and keep their
 * defaults, as every field does with the empty constructor.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One row of the cart: a shop's header (no shop) or an entry with its product. count is how
 * many of the entry, shown in the row's count box.
 */
public class CartEntry implements Serializable
{
	public int id;
	public String name;
	public String imageUrl;
	public int count;
	public String title;
	public String subtitle;
	public String picUrl;
	public CartSku shop;
	public ActionItem action;
	public boolean checked;

	public CartEntry()
	{
	}

	public CartEntry(JSONObject json)
	{
		id = json.optInt("id");
		count = json.optInt("count");
		title = json.optString("title");
		subtitle = json.optString("subtitle");
		picUrl = json.optString("picUrl");
		// The sku and price are read from this same object, not from a nested one.
		shop = new CartSku(json);
		action = json.has("action") ? new ActionItem(json.optJSONObject("action")) : null;
	}
}
