/*
 * Reads the status and the two strings; token and payInfo become empty strings, never null, when
 * the server leaves them out.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to /pay/PayGet: the order string for the payment (token) and the payment's
 * check of its answer (payInfo).
 */
public class PayResponse
{
	public ActionList status;
	public String token;
	public String payInfo;

	public PayResponse(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		token = json.optString("token");
		payInfo = json.optString("payInfo");
	}
}
