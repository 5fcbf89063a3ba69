/*
 * Parses a shake reply. When "item" is absent, the text fields stay "" and actions stays an empty
 * list. ShakeListener treats that as a failure, because it requires at least one action.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * What a shake brings: an item with its picture, title and text, and the actions a tap on it runs.
 */
public class ShakeItem
{
	public ActionList status;
	public String title = "";
	public String imageUrl = "";
	public String summary = "";
	public ArrayList actions = new ArrayList();

	public ShakeItem(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		JSONObject item = json.optJSONObject("item");

		if (item != null)
		{
			title = item.optString("title");
			imageUrl = item.optString("imageUrl");
			summary = item.optString("summary");
			actions = ActionList.parseItems(item.optJSONArray("actions"));
		}
	}
}
