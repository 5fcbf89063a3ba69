/*
 * Reads one coupon choice from its JSON object.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A coupon the order from the cart may use for one shop; the selected ones are sent.
 */
public class CartCoupon implements Serializable
{
	public int shopId;
	public int couponId;
	public boolean selected;

	public CartCoupon(JSONObject json)
	{
		shopId = json.optInt("shopId");
		// Defaults to -1, not 0, when couponId is missing.
		couponId = json.optInt("couponId", -1);
		selected = json.optBoolean("selected");
	}
}
