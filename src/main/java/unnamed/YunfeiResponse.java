/*
 * Parses the freight answer into a status plus one Item per array element, pairing a shop id with
 * its YunfeiCost. A missing items array leaves the list empty rather than null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The freight of each shop of the order for the receiver's city.
 */
public class YunfeiResponse
{
	public ActionList status;
	public ArrayList<Item> items = new ArrayList<Item>();

	public YunfeiResponse(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			Item item = new Item();
			// Each element is expected to be an object holding shopId and a cost object; both
			// fields are read from the same element.
			item.shopId = array.optJSONObject(i).optInt("shopId");
			item.cost = new YunfeiCost(array.optJSONObject(i).optJSONObject("cost"));
			items.add(item);
		}
	}

	public static class Item
	{
		public int shopId;
		public YunfeiCost cost;
	}
}
