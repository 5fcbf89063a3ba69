/*
 * count is 0 when the key is absent, the same as for an empty cart.
 */
package unnamed;

import org.json.JSONObject;

/**
 * How many things the user's cart holds.
 */
public class ShopCartCountInfo
{
	public ActionList status;
	public int count;

	public ShopCartCountInfo(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		count = json.optInt("count");
	}
}
