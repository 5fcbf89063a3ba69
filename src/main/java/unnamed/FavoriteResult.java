/*
 * Parses a reply to adding or removing a favourite.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to adding or removing a favourite: its status and the user whose favourite it was.
 */
public class FavoriteResult
{
	public ActionList status;
	public ProfilePic profile;

	public FavoriteResult(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		// A missing profile is replaced by an empty object, so ProfilePic never receives null.
		profile = new ProfilePic(json.optJSONObject("profile") == null ? new JSONObject() : json.optJSONObject("profile"));
	}
}
