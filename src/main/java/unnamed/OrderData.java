/*
 * Turns one page of the order list answer into its status and a list of OrderGroup, one per entry
 * of "orders", kept in the server's order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the user's orders.
 */
public class OrderData implements Serializable
{
	public ActionList status;
	public ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();

	public OrderData(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("orders");
		// A missing "orders" array leaves the list empty rather than null.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			orders.add(new OrderGroup(array.optJSONObject(i)));
		}
	}
}
