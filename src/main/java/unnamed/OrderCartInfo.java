/*
 * Parses an order preview answer into typed fields: status, link action, receiver, identity, cart
 * ids, money totals and coupons.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The order built from cart entries: the shops with their rows, promotions and freight lines
 * (groups, as the server sent them), the receiver, the totals and the key that lets it be
 * submitted once.
 */
public class OrderCartInfo implements Serializable
{
	public ActionList status;
	public ActionItem linkAction;
	public boolean hasReceiver;
	public ReceiverInfo receiver;
	public String orderIdentity;
	public String cartIds;
	public String currency;
	public double goodsTotal;
	public double discount;
	public double freight;
	public String groups;
	public ArrayList<CartCoupon> coupons = new ArrayList<CartCoupon>();

	public OrderCartInfo(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		// linkAction is null when its key is absent.
		linkAction = json.has("linkAction") ? new ActionItem(json.optJSONObject("linkAction")) : null;
		hasReceiver = json.optBoolean("hasReceiver");
		receiver = readReceiver(json.optJSONObject("receiver"));
		orderIdentity = json.optString("orderIdentity");
		cartIds = json.optString("cartIds");
		// currency defaults to "¥", and missing totals default to 0.
		currency = json.optString("currency", "¥");
		goodsTotal = json.optDouble("goodsTotal", 0);
		discount = json.optDouble("discount", 0);
		freight = json.optDouble("freight", 0);
		// Stored as the array's JSON text, which a Serializable field can hold where a JSONArray
		// cannot. A missing or non-array value becomes the text "null".
		groups = String.valueOf(json.optJSONArray("groups"));
		JSONArray array = json.optJSONArray("coupons");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			coupons.add(new CartCoupon(array.optJSONObject(i)));
		}
	}

	/**
	 * Returns null for a null object, so receiver is null when its key is absent.
	 */
	static ReceiverInfo readReceiver(JSONObject json)
	{
		return json == null ? null : new ReceiverInfo(json);
	}
}
