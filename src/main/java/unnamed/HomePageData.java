/*
 * Parses a personal centre reply into its status, the user state and PersonalCenterItem rows.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A personal centre: the user with the page's count, and its rows.
 */
public class HomePageData implements Serializable
{
	public ActionList status;
	public UserState state;
	public ArrayList items = new ArrayList();

	public HomePageData(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		// UserState reads from the whole reply, not from a nested object.
		state = new UserState(json);
		JSONArray array = json.optJSONArray("items");

		// A missing items array leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			items.add(new PersonalCenterItem(array.optJSONObject(i)));
		}
	}
}
