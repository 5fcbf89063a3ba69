/*
 * Reads the start picture's icon address, its link type and its actions. A missing item array
 * gives an empty list.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The picture a web app shows while it starts; with linkType 0 a tap on it runs its first action.
 */
public class AdInfo implements Serializable
{
	public String iconUrl;
	public int linkType;
	public ArrayList items;

	public AdInfo(JSONObject json)
	{
		iconUrl = json.optString("iconUrl");
		linkType = json.optInt("linkType");
		items = ActionList.parseItems(json.optJSONArray("items"));
	}
}
