/*
 * Reads one order row from JSON; hasPromotion, groupId and remark are never set here and keep
 * their defaults.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One row of the order from the cart: a product (no name), or the shop's own row with its
 * subtotal and the buyer's remark to it.
 */
public class CartItem
{
	public String name;
	public double price;
	public String title;
	public String subtitle;
	public int quantity;
	public Money priceInfo;
	public boolean hasPromotion;
	public int groupId;
	public int extraType;
	public int tagType;
	public String extraText;
	public String tagText;
	public OrderRemarkInfo remark;

	public CartItem(JSONObject json)
	{
		// Null, not empty, when name is missing, which marks a product row.
		name = json.optString("name", null);
		price = json.optDouble("price", 0);
		title = json.optString("title");
		subtitle = json.optString("subtitle");
		quantity = json.optInt("quantity");
		// A Money is made even when priceInfo is absent, from null.
		priceInfo = new Money(json.optJSONObject("priceInfo"));
		extraType = json.optInt("extraType");
		extraText = json.optString("extraText");
		tagType = json.optInt("tagType");
		tagText = json.optString("tagText");
	}
}
