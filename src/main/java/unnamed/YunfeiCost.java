/*
 * Reads one shop's freight answer. amount is built only when the key exists and is null otherwise;
 * state defaults to 0 and message to an empty string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One shop's freight: state 1 with its amount, -1 or 0 when the shop cannot send there (message
 * says why).
 */
public class YunfeiCost
{
	public int state;
	public String message;
	public Money amount;

	public YunfeiCost(JSONObject json)
	{
		state = json.optInt("state");
		message = json.optString("message");
		amount = json.has("amount") ? new Money(json.optJSONObject("amount")) : null;
	}
}
