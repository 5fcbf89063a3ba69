/*
 * Reads one entry of the order list answer, each field from its own key, with the JSON library's
 * blanks (0 or the empty string) when a key is absent.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order in the list: its products, price, the actions its state allows and the action that
 * opens it.
 */
public class OrderGroup implements Serializable
{
	public int quantity;
	public ArrayList items = new ArrayList();
	public String title;
	public String subtitle;
	public Money price;
	public ArrayList actions;
	public long sellerUid;
	public ActionItem action;

	public OrderGroup(JSONObject json)
	{
		quantity = json.optInt("quantity");
		JSONArray array = json.optJSONArray("items");
		// Product rows keep the server's order; no "items" leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			items.add(new OrderItem(array.optJSONObject(i)));
		}
		title = json.optString("title");
		subtitle = json.optString("subtitle");
		price = new Money(json.optJSONObject("price"));
		actions = ActionList.parseItems(json.optJSONArray("actions"));
		sellerUid = json.optLong("sellerUid");
		// Stays null without an "action" key, and OrderItemClickListener then does nothing on a
		// tap.
		action = json.has("action") ? new ActionItem(json.optJSONObject("action")) : null;
	}
}
