/*
 * Parses a login answer: loginString is "" when absent, and account is null unless its key is
 * present.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to a login: its status, the login string of the account and the account itself.
 */
public class LoginResponse
{
	public ActionList status;
	public String loginString;
	public AccountUser account;

	public LoginResponse(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		loginString = json.optString("loginString");
		account = json.has("account") ? new AccountUser(json.optJSONObject("account")) : null;
	}
}
