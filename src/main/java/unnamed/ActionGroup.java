/*
 * Reads a module from JSON: its id, with 0 when missing, and its action items, parsed by
 * ActionList.parseItems.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module of the app: a row of the home list with the actions it holds.
 */
public class ActionGroup implements Serializable
{
	public int id;
	public ArrayList items = new ArrayList();

	public ActionGroup(JSONObject json)
	{
		id = json.optInt("id");
		// Replaces the list made at the field; a missing array gives an empty list.
		items = ActionList.parseItems(json.optJSONArray("items"));
	}
}
