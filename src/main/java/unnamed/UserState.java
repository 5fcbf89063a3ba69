/*
 * Reads a personal centre's state from JSON: the user, the loaded flag, a count and an info text.
 * optBoolean and optInt give false and 0 for missing keys, and optString gives an empty string.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The user a personal centre shows, with the count the page keeps for that user (its followers)
 * and whether the one looking follows already.
 */
public class UserState implements Serializable
{
	public AccountUser user;
	public boolean loaded;
	public int count;
	public String info;

	public UserState(JSONObject json)
	{
		user = new AccountUser(json.optJSONObject("user"));
		loaded = json.optBoolean("loaded");
		count = json.optInt("count");
		info = json.optString("info");
	}
}
