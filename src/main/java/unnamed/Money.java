/*
 * Holds an amount as the server's text and formats it for display.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An amount of money as the server gives it, in yuan.
 */
public class Money implements Serializable
{
	public String value = "0";

	public Money(JSONObject json)
	{
		if (json != null)
		{
			// A null object or a missing key leaves "0".
			value = json.optString("value", "0");
		}
	}

	/**
	 * The amount as it is shown: "¥12.50".
	 */
	public String format()
	{
		// "12.5" becomes "¥12.50"; text that is not a number throws NumberFormatException.
		return "¥" + String.format("%.2f", Double.parseDouble(value));
	}
}
