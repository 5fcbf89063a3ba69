/*
 * Parses a tracking answer into the status, the parcel tabs as action items, the company and
 * number, and the list of trace steps.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The tracking of one parcel of an order, with a tab for each of the order's parcels.
 */
public class LogisticData implements Serializable
{
	public ActionList status;
	public ArrayList tabs;
	public String company;
	public String number;
	public ArrayList<String[]> traces = new ArrayList<String[]>();

	public LogisticData(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		tabs = ActionList.parseItems(json.optJSONArray("tabs"));
		company = json.optString("company");
		number = json.optString("number");
		JSONArray array = json.optJSONArray("traces");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			// Each trace is a two-element array with the time at index 0 and the text at 1, and
			// missing keys give "". An element that is not an object makes optJSONObject return
			// null, and this line then throws.
			traces.add(new String[] { array.optJSONObject(i).optString("time"), array.optJSONObject(i).optString("text") });
		}
	}
}
