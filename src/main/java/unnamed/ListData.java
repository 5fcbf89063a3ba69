/*
 * Parses one page of a list answer into typed lists, each read from its own JSON key. When the
 * arrays are absent, feedItems and items stay empty rather than null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a grid, feed or menu list: its header tabs, banner and image cells, feed rows or menu
 * rows, and where the paging stands.
 */
public class ListData implements Serializable
{
	public ActionList status;
	public ArrayList header;
	public ArrayList bannerItems;
	public ArrayList imageItems;
	public ArrayList feedItems = new ArrayList();
	public ArrayList items = new ArrayList();
	public PageInfo paging;

	public ListData(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		// The header, banner and image lists come from helpers; for ImageItem.parse, a missing
		// array gives an empty list.
		header = ActionList.parseItems(json.optJSONArray("header"));
		bannerItems = BannerItem.parse(json.optJSONArray("bannerItems"));
		imageItems = ImageItem.parse(json.optJSONArray("imageItems"));
		JSONArray feeds = json.optJSONArray("feedItems");
		JSONArray rows = json.optJSONArray("items");

		// Each element goes to its constructor through optJSONObject, which gives null for
		// anything that is not an object.
		for (int i = 0; feeds != null && i < feeds.length(); i++)
		{
			feedItems.add(new FeedItem(feeds.optJSONObject(i)));
		}

		for (int i = 0; rows != null && i < rows.length(); i++)
		{
			items.add(new PersonalCenterItem(rows.optJSONObject(i)));
		}

		// has() is also true for a null or non-object value, in which case PageInfo receives null.
		// Without the key, paging stays null.
		paging = json.has("paging") ? new PageInfo(json.optJSONObject("paging")) : null;
	}
}
