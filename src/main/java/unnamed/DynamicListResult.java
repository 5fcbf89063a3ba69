/*
 * Parses one page of the friend feed into FriendDynamic entries, together with the reply's status.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the friend feed.
 */
public class DynamicListResult implements Serializable
{
	public ActionList status;
	public ArrayList items = new ArrayList();

	public DynamicListResult(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("items");

		// A missing items array leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			items.add(new FriendDynamic(array.optJSONObject(i)));
		}
	}
}
