/*
 * Reads the submit answer from JSON; StatusInfo goes through ActionList, and tradeIds and payTypes
 * stay the raw strings the server sent, empty when missing.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to an order submitted from the cart: the trades it made and whether they are to be
 * paid, with the pay types offered.
 */
public class CartSubmitResponse
{
	public ActionList status;
	public boolean needPay;
	public String tradeIds;
	public String payTypes;

	public CartSubmitResponse(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		needPay = json.optBoolean("needPay");
		tradeIds = json.optString("tradeIds");
		payTypes = json.optString("payTypes");
	}
}
