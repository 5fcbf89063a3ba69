/*
 * Parses a map answer, turning each element of bannerItems into a BannerItem.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The items a map shows as pins: the status and the list items, each with its place.
 */
public class MapListResult
{
	public ActionList status;
	/**
	 * Initialised here, so it is empty rather than null when the array is missing.
	 */
	public ArrayList bannerItems = new ArrayList();

	public MapListResult(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		JSONArray items = json.optJSONArray("bannerItems");

		for (int i = 0; items != null && i < items.length(); i++)
		{
			bannerItems.add(new BannerItem(items.optJSONObject(i)));
		}
	}
}
