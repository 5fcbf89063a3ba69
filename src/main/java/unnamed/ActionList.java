/*
 * Reads the status part of an answer. Its parseItems helper is shared with ActionGroup and AdInfo,
 * so they all turn a JSON array into ActionItems in the same way.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status the server sends with every answer: success, its message, and the actions it offers
 * instead when something failed. noRetry drops the retry entry from the choice dialog.
 */
public class ActionList implements Serializable
{
	public boolean success;
	public String message = "";
	public ArrayList actions = new ArrayList();
	public boolean noRetry;

	public ActionList(JSONObject json)
	{
		// A null status keeps the defaults: success false, an empty message and no actions.
		if (json != null)
		{
			success = json.optBoolean("success");
			message = json.optString("message");
			actions = parseItems(json.optJSONArray("actions"));
			noRetry = json.optBoolean("noRetry");
		}
	}

	/**
	 * A null array gives an empty list. Each element must be a JSON object, since a null from
	 * optJSONObject makes the ActionItem constructor throw.
	 */
	static ArrayList parseItems(JSONArray array)
	{
		ArrayList items = new ArrayList();

		for (int i = 0; array != null && i < array.length(); i++)
		{
			items.add(new ActionItem(array.optJSONObject(i)));
		}

		return items;
	}
}
