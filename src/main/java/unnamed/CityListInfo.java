/*
 * Reads the status, the hasChildren flag and each object of the cities array as an AreaItem, in
 * order; a missing array leaves cities empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The child areas of one area, with whether there are any.
 */
public class CityListInfo implements Serializable
{
	public ActionList status;
	public boolean hasChildren;
	public ArrayList<AreaItem> cities = new ArrayList<AreaItem>();

	public CityListInfo(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		// Read as sent, not derived from the size of cities.
		hasChildren = json.optBoolean("hasChildren");
		JSONArray array = json.optJSONArray("cities");

		for (int i = 0; array != null && i < array.length(); i++)
		{
			cities.add(new AreaItem(array.optJSONObject(i)));
		}
	}
}
