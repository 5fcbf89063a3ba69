/*
 * A null json keeps the defaults: an empty icon address, clickType 0 and an empty action list.
 * Otherwise the three keys replace them, and an absent key gives "" or 0.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The splash of the app: its icon, and the actions a tap on it runs when clickType is 0.
 */
public class SplashInfo
{
	public String iconUrl = "";
	public int clickType;
	public ArrayList items = new ArrayList();

	public SplashInfo(JSONObject json)
	{
		if (json != null)
		{
			iconUrl = json.optString("iconUrl");
			clickType = json.optInt("clickType");
			items = ActionList.parseItems(json.optJSONArray("items"));
		}
	}
}
