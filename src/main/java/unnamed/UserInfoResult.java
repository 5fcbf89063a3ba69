/*
 * Parses the user-centre JSON answer into serializable parts: a status, the user, and an optional
 * personal group whose entries become ShopGroup rows. Nesting is checked level by level.
 * personalInfo stays null when there is no personalInfo object, and group stays null when there is
 * no group object under it.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user centre: the user, and the personal group with its rows (none when the server sends no
 * group).
 */
public class UserInfoResult implements Serializable
{
	public ActionList status;
	public AccountUser user;
	public PersonalInfo personalInfo;

	public static class PersonalInfo implements Serializable
	{
		public Group group;
	}

	public static class Group implements Serializable
	{
		public String title;
		/**
		 * This is a raw list; the constructor fills it only with ShopGroup objects, and it starts
		 * empty rather than null.
		 */
		public ArrayList entries = new ArrayList();
	}

	public UserInfoResult(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		user = new AccountUser(json.optJSONObject("user"));
		JSONObject info = json.optJSONObject("personalInfo");

		if (info != null)
		{
			personalInfo = new PersonalInfo();
			JSONObject group = info.optJSONObject("group");

			if (group != null)
			{
				personalInfo.group = new Group();
				personalInfo.group.title = group.optString("title");
				JSONArray entries = group.optJSONArray("entries");

				// The null check sits inside the loop condition, so a missing entries array just
				// leaves the list empty.
				for (int i = 0; entries != null && i < entries.length(); i++)
				{
					personalInfo.group.entries.add(new ShopGroup(entries.optJSONObject(i)));
				}
			}
		}
	}
}
