/*
 * Parses one row of an action page from JSON.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One row of an action page: type 0 a text with its picture, 1 a text input, 2 a check box. name
 * is what an input or box sends its value under; a tap on the row's button runs its first action.
 */
public class NodeItem
{
	public int type;
	public String name;
	public String title;
	public String text;
	public String imageUrl;
	public String sourceId;
	public boolean checked;
	public ArrayList actions;

	public NodeItem(JSONObject json)
	{
		// optInt gives 0 for a missing type, so such a row is the text-and-picture kind; a missing
		// checked is false.
		type = json.optInt("type");
		name = json.optString("name");
		title = json.optString("title");
		text = json.optString("text");
		imageUrl = json.optString("imageUrl");
		sourceId = json.optString("sourceId");
		checked = json.optBoolean("checked");
		// Missing keys leave the string fields "" rather than null.
		actions = ActionList.parseItems(json.optJSONArray("actions"));
	}
}
