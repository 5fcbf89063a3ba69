/*
 * Reads three keys. The action object is fetched through CommodityDetail.object and wrapped in an
 * ActionItem, which RecommendClickListener later dispatches.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A recommended item under a commodity: its picture, title and the action a tap runs.
 */
public class RecommendItem
{
	public String imageUrl;
	public String title;
	public ActionItem action;

	public RecommendItem(JSONObject json)
	{
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		action = new ActionItem(CommodityDetail.object(json, "action"));
	}
}
