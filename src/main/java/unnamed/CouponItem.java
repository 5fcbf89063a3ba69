/*
 * Reads one coupon from JSON and, through parseList, an array of them in order; action stays null
 * when the JSON has none.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One coupon of the user. A received coupon (state 0) waits to be accepted or rejected; its
 * action opens where the coupon can be used.
 */
public class CouponItem
{
	public int logId;
	public String title = "";
	public String amount = "";
	public String condition = "";
	public String endDate = "";
	public int state;
	public ActionItem action;

	public CouponItem(JSONObject json)
	{
		logId = json.optInt("logId");
		title = json.optString("title");
		amount = json.optString("amount");
		condition = json.optString("condition");
		endDate = json.optString("endDate");
		// 0 when state is missing, so such a coupon counts as received and shows the answer
		// buttons.
		state = json.optInt("state");
		if (json.optJSONObject("action") != null)
		{
			action = new ActionItem(json.optJSONObject("action"));
		}
	}

	static ArrayList parseList(JSONArray array)
	{
		ArrayList items = new ArrayList();

		// A null array gives an empty list.
		for (int i = 0; array != null && i < array.length(); i++)
		{
			items.add(new CouponItem(array.optJSONObject(i)));
		}

		return items;
	}
}
