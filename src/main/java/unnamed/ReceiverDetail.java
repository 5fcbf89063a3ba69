/*
 * Parses the address list reply: the status comes from "StatusInfo", and each element of "items"
 * becomes a ReceiverInfo, in order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's receiver addresses, as the address list page shows them.
 */
public class ReceiverDetail implements Serializable
{
	public ActionList status;
	public ArrayList items = new ArrayList();

	public ReceiverDetail(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("items");

		// An absent items array leaves the list empty, while the status is still parsed.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			items.add(new ReceiverInfo(array.optJSONObject(i)));
		}
	}
}
