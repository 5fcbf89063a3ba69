package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An area the nearby shops can be filtered by.
 */
public class AreaItem implements Serializable
{
	public int id;
	public String name;

	public AreaItem(JSONObject json)
	{
		id = json.optInt("id");
		name = json.optString("name");
	}
}
