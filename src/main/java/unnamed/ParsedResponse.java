/*
 * Reads only the StatusInfo of an answer into an ActionList.
 */
package unnamed;

import org.json.JSONObject;

/**
 * An answer that is only its status.
 */
public class ParsedResponse
{
	public ActionList status;

	public ParsedResponse(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
	}
}
