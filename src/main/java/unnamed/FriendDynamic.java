/*
 * Parses one friend feed entry from JSON; strings default to empty and count to 0 when their keys
 * are missing.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of the friend feed: who, when, what, with pictures or with a title, and how many
 * replies it has.
 */
public class FriendDynamic implements Serializable
{
	public String name;
	public String avatarUrl;
	public String time;
	public String title;
	public String content;
	public int count;
	/**
	 * Picture addresses. When the entry has none the list is empty, and DynamicListAdapter then
	 * uses the text row.
	 */
	public ArrayList images = new ArrayList();

	public FriendDynamic(JSONObject json)
	{
		name = json.optString("name");
		avatarUrl = json.optString("avatarUrl");
		time = json.optString("time");
		title = json.optString("title");
		content = json.optString("content");
		count = json.optInt("count");
		JSONArray array = json.optJSONArray("images");

		// A missing images array leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			images.add(array.optString(i));
		}
	}
}
