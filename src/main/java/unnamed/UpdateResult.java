/*
 * Reads the update check's JSON answer. optString gives an empty string for a missing key, so a
 * partial answer still builds without throwing.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to the update check: the newest version, its date and where to get it.
 */
final class UpdateResult
{
	ActionList status;
	String versionName;
	String updateDate;
	String downloadUrl;

	UpdateResult(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		versionName = json.optString("versionName");
		updateDate = json.optString("updateDate");
		downloadUrl = json.optString("downloadUrl");
	}
}
