/*
 * Reads one promotion's id, type and selection, with its benefit and condition as Money.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A shop's promotion: 0 free shipping, 1 so much off above a sum, 3 so much off; selected when
 * the order gets it.
 */
public class CartPromotion implements Serializable
{
	public int id;
	public int type;
	public boolean selected;
	public Money benefit;
	public Money condition;

	public CartPromotion(JSONObject json)
	{
		id = json.optInt("id");
		type = json.optInt("type");
		selected = json.optBoolean("selected");
		benefit = new Money(json.optJSONObject("benefit"));
		// For type 1, the sum the order must reach to get the benefit.
		condition = new Money(json.optJSONObject("condition"));
	}
}
