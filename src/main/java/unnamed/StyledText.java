/*
 * getText returns the plain text when no colour is set. Otherwise it escapes the text, wraps it in
 * a font tag and parses that with Html.fromHtml, so a text such as "a<b" shows literally.
 */
package unnamed;

import android.text.Html;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A short text the server colours itself, such as a date or an order's state.
 */
public class StyledText implements Serializable
{
	public String text = "";
	public String color = "";

	public StyledText(JSONObject json)
	{
		text = json.optString("text");
		color = json.optString("color");
	}

	public CharSequence getText()
	{
		return color.length() == 0 ? text : Html.fromHtml("<font color=\"" + color + "\">" + Html.escapeHtml(text) + "</font>");
	}
}
