/*
 * Each element of "groups" becomes a CartGroup, in the server's order. An absent array leaves
 * groups empty, while the status is still parsed.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The shopping cart as the server keeps it: its entries grouped by shop.
 */
public class ShopCartInfo implements Serializable
{
	public ActionList status;
	public ArrayList groups = new ArrayList();

	public ShopCartInfo(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("groups");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			groups.add(new CartGroup(array.optJSONObject(i)));
		}
	}
}
