/*
 * Parses one list entry and its nested special, commodity and map parts from JSON. All of them are
 * Serializable, so an entry can be written whole with Java serialization. Missing texts read as ""
 * and missing ids as 0.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of a content list: a picture with its title and summary, or a commodity (special type
 * 1), and the actions a tap runs. A favourite also carries its item and group ids, a place its
 * position on the map.
 */
public class BannerItem implements Serializable
{
	public String imageUrl;
	public String title;
	public String summary;
	public Special special;
	public ArrayList actions;
	public long itemId;
	public long groupId;
	public Info info;

	public BannerItem(JSONObject json)
	{
		imageUrl = json.optString("imageUrl");
		title = json.optString("title");
		summary = json.optString("summary");
		// special is the only nested part that can be null, because it is built only when its key
		// exists. Callers must check it before reading the type or commodity.
		special = json.has("special") ? new Special(json.optJSONObject("special")) : null;
		actions = ActionList.parseItems(json.optJSONArray("actions"));
		itemId = json.optLong("itemId");
		groupId = json.optLong("groupId");
		// info, its mapItem and the commodity are built from an empty object when their keys are
		// absent, so they are never null for the reader.
		info = new Info(json.has("info") ? json.optJSONObject("info") : new JSONObject());
	}

	/**
	 * A null array gives an empty list. Each element becomes a plain BannerItem, never a subclass.
	 */
	static ArrayList parse(JSONArray array)
	{
		ArrayList items = new ArrayList();

		for (int i = 0; array != null && i < array.length(); i++)
		{
			items.add(new BannerItem(array.optJSONObject(i)));
		}

		return items;
	}

	public static class Special implements Serializable
	{
		public int type;
		public Commodity commodity;

		Special(JSONObject json)
		{
			type = json.optInt("type");
			commodity = new Commodity(json.has("commodity") ? json.optJSONObject("commodity") : new JSONObject());
		}
	}

	public static class Info implements Serializable
	{
		public MapItem mapItem;

		Info(JSONObject json)
		{
			mapItem = new MapItem(json.has("mapItem") ? json.optJSONObject("mapItem") : new JSONObject());
		}
	}

	public static class Commodity implements Serializable
	{
		public String imageUrl;
		public String title;
		public String price;
		public String oldPrice;

		Commodity(JSONObject json)
		{
			imageUrl = json.optString("imageUrl");
			title = json.optString("title");
			price = json.optString("price");
			oldPrice = json.optString("oldPrice");
		}
	}
}
