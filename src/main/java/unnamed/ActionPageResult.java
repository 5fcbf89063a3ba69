/*
 * Reads an action page answer: the status from "StatusInfo" and one NodeItem for each entry of
 * "nodes".
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The server's answer for an action page: its status and its rows.
 */
public class ActionPageResult
{
	public ActionList status;
	public ArrayList nodes = new ArrayList();

	public ActionPageResult(JSONObject json)
	{
		// A missing "StatusInfo" gives a status with success false, through ActionList's null
		// case.
		status = new ActionList(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("nodes");

		for (int i = 0; array != null && i < array.length(); i++)
		{
			nodes.add(new NodeItem(array.optJSONObject(i)));
		}
	}
}
