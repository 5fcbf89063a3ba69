/*
 * Parses a reckoning answer: coupons and submitAction are always built, bonus is null when its key
 * is missing, and the price lines become label-value pairs in the server's order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's reckoning of a one-product order at a quantity: the total before coupon and bonus,
 * the price lines, the coupon and bonus it may use, and the action that submits it.
 */
public class OrderSubmitResponse implements Serializable
{
	public ActionList status;
	public double total;
	public ArrayList<String[]> prices = new ArrayList<String[]>();
	public Discount coupons;
	public Discount bonus;
	public ActionItem submitAction;

	public OrderSubmitResponse(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		// 0 when "total" is missing or not a number.
		total = json.optDouble("total", 0);
		JSONArray array = json.optJSONArray("prices");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			// Each line becomes a two-element array, e.g. {"label":"Freight","value":"5.00"}
			// becomes {"Freight", "5.00"}.
			prices.add(new String[] { array.optJSONObject(i).optString("label"), array.optJSONObject(i).optString("value") });
		}
		coupons = new Discount(json.optJSONObject("coupons"));
		// Callers must check bonus for null; coupons never is.
		bonus = json.has("bonus") ? new Discount(json.optJSONObject("bonus")) : null;
		// An empty object stands in when submitAction is missing, so the field is never null.
		submitAction = new ActionItem(json.optJSONObject("submitAction") == null ? new JSONObject() : json.optJSONObject("submitAction"));
	}

	/** How many can be used, and the one chosen. */
	public static class Discount implements Serializable
	{
		public int count;
		public Choice selected;

		/**
		 * Without JSON count stays 0 and selected null; selected keeps only the amount string of
		 * the "selected" object.
		 */
		Discount(JSONObject json)
		{
			if (json != null)
			{
				count = json.optInt("count");
				selected = json.has("selected") ? new Choice(json.optJSONObject("selected").optString("amount")) : null;
			}
		}
	}

	public static class Choice implements Serializable
	{
		public String amount;

		Choice(String amount)
		{
			this.amount = amount;
		}
	}
}
