/*
 * Builds an order page from the server's JSON: the status, the rows as OrderItem, two groups of
 * sums read out of the same "summary" object, and the page's action list. Summary and payment are
 * always set, even when the answer has no sums.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order's page: its rows, the sums, and the cancel, pay and confirm actions. param is what
 * loads it again.
 */
public class OrderDetailData implements Serializable
{
	public ActionList status;
	public ArrayList items = new ArrayList();
	public Summary summary;
	public Payment payment;
	public ArrayList actions;
	public String param;

	public OrderDetailData(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			// A JSON null entry is kept as a null element, so row positions match the server's
			// array.
			items.add(array.isNull(i) ? null : new OrderItem(array.optJSONObject(i)));
		}
		// Without "summary" an empty object stands in, so every sum below becomes the empty string
		// instead of failing.
		JSONObject sums = json.has("summary") ? json.optJSONObject("summary") : new JSONObject();
		summary = new Summary();
		summary.goodsCount = sums.optString("goodsCount");
		summary.goodsPrice = sums.optString("goodsPrice");
		summary.freight = sums.optString("freight");
		// Discount and payable come from the same summary object as the goods sums but are kept
		// apart in Payment.
		payment = new Payment();
		payment.discount = sums.optString("discount");
		payment.payable = sums.optString("payable");
		actions = ActionList.parseItems(json.optJSONArray("actions"));
	}

	public static class Summary implements Serializable
	{
		public String goodsCount;
		public String goodsPrice;
		public String freight;
	}

	public static class Payment implements Serializable
	{
		public String discount;
		public String payable;
	}
}
