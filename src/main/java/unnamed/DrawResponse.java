package unnamed;

import org.json.JSONObject;

/**
 * The answer to redeeming a coupon code: its status and what was received.
 */
public class DrawResponse
{
	public ActionList status;
	public String info;

	public DrawResponse(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		info = json.optString("info");
	}
}
