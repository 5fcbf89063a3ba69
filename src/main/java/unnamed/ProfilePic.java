/*
 * Filled from one JSON object: an absent key gives 0 or an empty string, and a null object makes
 * the constructor throw.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A user who marked a product as a favourite, as the avatar row shows them.
 */
public class ProfilePic implements Serializable
{
	public long userId;
	public String picUrl;

	public ProfilePic(JSONObject json)
	{
		userId = json.optLong("userId");
		picUrl = json.optString("picUrl");
	}
}
