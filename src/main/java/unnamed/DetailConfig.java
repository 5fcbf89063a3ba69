/*
 * Parses a product page's shop options from JSON; only the cart flag is read.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * What a product page offers besides the product, as its shop sets it: whether it has a cart.
 */
public class DetailConfig implements Serializable
{
	public Options options = new Options();

	public DetailConfig(JSONObject json)
	{
		// With no JSON or no options object, cartEnabled keeps its default of false.
		if (json != null && json.optJSONObject("options") != null)
		{
			options.cartEnabled = json.optJSONObject("options").optBoolean("cartEnabled");
		}
	}

	/**
	 * Also Serializable, so a DetailConfig can be serialized together with its options.
	 */
	public static class Options implements Serializable
	{
		public boolean cartEnabled;
	}
}
