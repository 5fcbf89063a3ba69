/*
 * Parses a raw response string. Malformed JSON makes new JSONObject throw, and the constructor
 * passes that on. Absent keys give empty strings.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to the device's registration: the account made for it and its login string.
 */
public class RegisterResult
{
	public ActionList status;
	public String loginString;
	public String username;
	public String password;

	public RegisterResult(String response) throws Exception
	{
		JSONObject json = new JSONObject(response);
		status = new ActionList(json.optJSONObject("StatusInfo"));
		loginString = json.optString("loginString");
		username = json.optString("username");
		password = json.optString("password");
	}
}
