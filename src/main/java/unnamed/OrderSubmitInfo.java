/*
 * Extends OrderSubmitResponse, so the confirm page's first answer carries both the reckoning,
 * parsed first by super, and the product details read here.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The confirm page of a one-product order: the product, its unit price and the quantity, its
 * shop's promotions, and what confirmParam asks again when the quantity changes.
 */
public class OrderSubmitInfo extends OrderSubmitResponse
{
	public String title;
	public String picUrl;
	public Money price;
	public int quantity;
	public int maxQuantity;
	public String currency;
	public String confirmParam;
	public ArrayList promotions = new ArrayList();

	public OrderSubmitInfo(JSONObject json)
	{
		super(json);
		title = json.optString("title");
		picUrl = json.optString("picUrl");
		price = new Money(json.optJSONObject("price"));
		// Defaults when absent: quantity and maxQuantity 1, currency "¥"; confirmParam becomes the
		// empty string.
		quantity = json.optInt("quantity", 1);
		maxQuantity = json.optInt("maxQuantity", 1);
		currency = json.optString("currency", "¥");
		confirmParam = json.optString("confirmParam");
		JSONArray array = json.optJSONArray("promotions");
		for (int i = 0; array != null && i < array.length(); i++)
		{
			// Each promotion is parsed as a CartPromotion in the server's order.
			promotions.add(new CartPromotion(array.optJSONObject(i)));
		}
	}
}
