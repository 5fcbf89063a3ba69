/*
 * Reads the status, then builds the shop only when the status succeeded and a shop object is
 * present; otherwise shop stays null.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer of a nearby shop's detail: the shop, or null when the server has none.
 */
public class AroundShopResult
{
	public ActionList status;
	public ShopInfo shop;

	public AroundShopResult(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		JSONObject shop = json.optJSONObject("shop");

		if (status.success && shop != null)
		{
			this.shop = new ShopInfo(shop);
		}
	}
}
