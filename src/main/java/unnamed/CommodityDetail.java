/*
 * Parses the product, the info, extra and shop sections and the recommend array from one JSON
 * object; object() swaps a missing part for an empty JSONObject so the nested constructors never
 * receive null, and action() gives each part its optional ActionItem.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A commodity page as its layout settings describe it: the product with its pictures, texts and
 * button, the info, extra and shop sections, and the recommended items.
 */
public class CommodityDetail
{
	/**
	 * Never null; built from an empty object when product is missing.
	 */
	public Product product;
	public Section infoSection;
	public Section extraSection;
	public Section shopSection;
	public ArrayList recommendList = new ArrayList();

	public CommodityDetail(JSONObject json)
	{
		product = new Product(object(json, "product"));
		infoSection = new Section(object(json, "info"));
		extraSection = new Section(object(json, "extra"));
		shopSection = new Section(object(json, "shop"));
		// A missing recommend array leaves recommendList empty; each entry becomes a RecommendItem
		// in order.
		JSONArray items = json.optJSONArray("recommend");

		for (int i = 0; items != null && i < items.length(); i++)
		{
			recommendList.add(new RecommendItem(items.optJSONObject(i)));
		}
	}

	/**
	 * Returns the named child object, or a new empty one when it is missing or not an object;
	 * never null.
	 */
	static JSONObject object(JSONObject json, String name)
	{
		return json.optJSONObject(name) == null ? new JSONObject() : json.optJSONObject(name);
	}

	/** The action of a part, or null when it has none. */
	static ActionItem action(JSONObject json)
	{
		// Also null when action is present but not an object.
		return json.optJSONObject("action") == null ? null : new ActionItem(json.optJSONObject("action"));
	}

	public static class Product
	{
		public ActionItem action;
		public String[] pictures;
		public String title;
		public String subtitle;
		public String description;
		public String originalPrice;
		public String label;
		public String note;
		public String remark;
		public Button button;

		Product(JSONObject json)
		{
			action = action(json);
			JSONArray list = json.optJSONArray("pictures");
			// no picture is one empty address, which leaves the main image as it is
			pictures = new String[list == null || list.length() == 0 ? 1 : list.length()];

			// Example: ["a","b"] gives a two-element array, while a missing or empty array gives
			// one empty string.
			for (int i = 0; i < pictures.length; i++)
			{
				pictures[i] = list == null ? "" : list.optString(i);
			}

			title = json.optString("title");
			subtitle = json.optString("subtitle");
			description = json.optString("description");
			originalPrice = json.optString("originalPrice");
			label = json.optString("label");
			note = json.optString("note");
			remark = json.optString("remark");
			// Null when there is no button object; Section reads its button the same way.
			button = json.optJSONObject("button") == null ? null : new Button(json.optJSONObject("button"));
		}
	}

	/** The info (title, summary, detail), extra (button) or shop (name, imageUrl, icon) part. */
	public static class Section
	{
		public ActionItem action;
		public String title;
		public String summary;
		public String detail;
		public Button button;
		public String name;
		public String imageUrl;
		public String icon;

		/**
		 * Every Section reads all fields, so a part leaves the ones it lacks as empty strings and
		 * a null button.
		 */
		Section(JSONObject json)
		{
			action = action(json);
			title = json.optString("title");
			summary = json.optString("summary");
			detail = json.optString("detail");
			button = json.optJSONObject("button") == null ? null : new Button(json.optJSONObject("button"));
			name = json.optString("name");
			imageUrl = json.optString("imageUrl");
			icon = json.optString("icon");
		}
	}

	/** A button: shown or not, its text, disabled or not, and its style (0 grey, 1 blue, 2 red). */
	public static class Button
	{
		public boolean visible;
		public String text;
		public boolean disabled;
		public int style;

		Button(JSONObject json)
		{
			// A button without visible counts as shown; disabled defaults to false and style to 0,
			// grey.
			visible = json.optBoolean("visible", true);
			text = json.optString("text");
			disabled = json.optBoolean("disabled");
			style = json.optInt("style");
		}
	}
}
