/*
 * receiverId is 0 when the key is absent, so check result's status before using it.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to adding a receiver address: its status and the id the server gave the address.
 */
public class SaveResult
{
	public ActionList result;
	public int receiverId;

	public SaveResult(JSONObject json)
	{
		result = new ActionList(json.optJSONObject("StatusInfo"));
		receiverId = json.optInt("receiverId");
	}
}
