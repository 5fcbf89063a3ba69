/*
 * Reads a row's fields with two guarantees the adapters lean on: at least one image and a non-null
 * action.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of a list the server sends: its pictures, title, date or price, and the action a tap runs.
 */
public class PersonalCenterItem implements Serializable
{
	public ArrayList images = new ArrayList();
	public String title;
	public StyledText date;
	public Money price;
	public ActionItem action;

	public PersonalCenterItem(JSONObject json)
	{
		JSONArray pictures = json.optJSONArray("images");

		for (int i = 0; pictures != null && i < pictures.length(); i++)
		{
			images.add(pictures.optString(i));
		}

		// Keeps images non-empty so callers can read index 0 without a check.
		if (images.isEmpty())
		{
			images.add("");
		}

		title = json.optString("title");
		// Null when "date" is absent.
		date = json.has("date") ? new StyledText(json.optJSONObject("date")) : null;
		price = new Money(json.optJSONObject("price"));
		// An empty object stands in when "action" is missing, so action is never null.
		action = new ActionItem(json.optJSONObject("action") == null ? new JSONObject() : json.optJSONObject("action"));
	}
}
