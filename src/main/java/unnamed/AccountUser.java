/*
 * Reads a user from the server's JSON. A null object is read as an empty one, and missing keys
 * give empty strings through optString, so every field is set and never null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user as the server describes one: id, name, phone, avatar, level, points and the badges of a
 * member.
 */
public class AccountUser implements Serializable
{
	public String userId;
	public String name;
	public String phone;
	public String avatarUrl;
	public String level;
	public String points;
	public ArrayList badges = new ArrayList();

	public AccountUser(JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}

		userId = json.optString("userId");
		name = json.optString("name");
		phone = json.optString("phone");
		avatarUrl = json.optString("avatarUrl");
		level = json.optString("level");
		points = json.optString("points");
		JSONArray array = json.optJSONArray("badges");

		// A missing badges array leaves the list empty; each badge is kept as a string.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			badges.add(array.optString(i));
		}
	}
}
