/*
 * Reads web-mode settings from JSON into serializable fields. optBoolean gives false for every
 * missing key and optString gives an empty url, so an empty object yields all flags false.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How a web app shows: its address, the toolbar (always, or hidden once the page is touched),
 * the window's title bar and the screen's orientation.
 */
public class WebModeInfo implements Serializable
{
	public String url;
	public boolean showToolbar;
	public boolean autoHideToolbar;
	public boolean noTitle;
	public boolean landscape;
	public boolean portrait;

	public WebModeInfo(JSONObject json)
	{
		url = json.optString("url");
		showToolbar = json.optBoolean("showToolbar");
		autoHideToolbar = json.optBoolean("autoHideToolbar");
		noTitle = json.optBoolean("noTitle");
		landscape = json.optBoolean("landscape");
		portrait = json.optBoolean("portrait");
	}
}
