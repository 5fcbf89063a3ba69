/*
 * Reads the sku text and unit price from the object it is given.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * What a cart entry is of the shop's product: the chosen kind and its unit price.
 */
public class CartSku implements Serializable
{
	public String sku;
	public Money price;

	public CartSku(JSONObject json)
	{
		sku = json.optString("sku");
		price = new Money(json.optJSONObject("price"));
	}

	public String describe()
	{
		// Two spaces separate the sku from the formatted price.
		return sku + "  " + price.format();
	}
}
