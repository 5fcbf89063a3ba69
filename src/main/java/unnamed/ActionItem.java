/*
 * Holds one action with every field the server can send, and reads them from JSON. The no-argument
 * constructor leaves the defaults below. ActionDispatcher uses it to build an item in code, as it
 * does for the order list.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One action of the app: what a row, button or link does when it is tapped. The dispatcher picks
 * the page by type; the page asks the server with zid, actionId, sourceId and actionParam.
 */
public class ActionItem implements Serializable
{
	public int zid;
	public int actionId;
	/**
	 * The string defaults are empty rather than null, so an item built in code gives empty strings
	 * when read.
	 */
	public String sourceId = "";
	public String actionParam = "";
	public int type;
	public int viewType;
	public int displayMode;
	public String title = "";
	public String iconUrl = "";
	public String apiUrl = "";
	public String url = "";
	public String host = "";
	public String zidSuffix = "";
	public int cacheTime;
	public boolean addToHistory;
	public boolean confirmed;
	public boolean enabled = true;
	public boolean isComment;
	public boolean isDefault;
	public boolean selected;
	public int arrowState;
	public int switchState;
	public int uiControl;
	public String payTypeList = "";

	public ActionItem()
	{
	}

	/**
	 * Missing keys give "", 0 or false, except enabled, which defaults to true as the field does.
	 * A null json throws.
	 */
	public ActionItem(JSONObject json)
	{
		zid = json.optInt("zid");
		actionId = json.optInt("actionId");
		sourceId = json.optString("sourceId");
		actionParam = json.optString("actionParam");
		type = json.optInt("type");
		viewType = json.optInt("viewType");
		displayMode = json.optInt("displayMode");
		title = json.optString("title");
		iconUrl = json.optString("iconUrl");
		apiUrl = json.optString("apiUrl");
		url = json.optString("url");
		host = json.optString("host");
		zidSuffix = json.optString("zidSuffix");
		cacheTime = json.optInt("cacheTime");
		addToHistory = json.optBoolean("addToHistory");
		confirmed = json.optBoolean("confirmed");
		enabled = json.optBoolean("enabled", true);
		isComment = json.optBoolean("isComment");
		isDefault = json.optBoolean("isDefault");
		selected = json.optBoolean("selected");
		arrowState = json.optInt("arrowState");
		switchState = json.optInt("switchState");
		uiControl = json.optInt("uiControl");
		payTypeList = json.optString("payTypeList");
	}
}
