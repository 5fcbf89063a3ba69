/*
 * Parses a shop home reply into a title and a list of PersonalCenterItem rows, in the server's
 * order. status is transient, so a serialized copy carries only the title and the products.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop's home page: its name and the products it shows, each a row of the list with its
 * picture, title, price and the action that opens it.
 */
public class ShopHomeResult implements Serializable
{
	public transient ActionList status;
	public String title;
	public ArrayList products = new ArrayList();

	public ShopHomeResult(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		title = json.optString("title");
		JSONArray array = json.optJSONArray("products");

		for (int i = 0; array != null && i < array.length(); i++)
		{
			products.add(new PersonalCenterItem(array.optJSONObject(i)));
		}
	}
}
