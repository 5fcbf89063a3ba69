/*
 * Builds the app's description from the start-up JSON in one constructor pass. The status block is
 * checked first, then the plain fields, the modules, the action and menu lists, the splash, the
 * optional web-mode pair and the notice are read in turn. Missing keys take the org.json defaults
 * ("", 0, false) instead of failing.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app's description of itself, as the server sends it at start: its modules (groups of
 * actions), the actions its home page links to by index, the splash, and the notice to show once.
 */
public class AppContent
{
	public String title;
	public int templateId;
	public boolean showBadge;
	public boolean hideAccount;
	public String homeUrl;
	public String firstLoginLinkId;
	public String secondLoginLinkId;
	public ArrayList actionGroups = new ArrayList();
	public ArrayList actions;
	/** The entries of the page menu. */
	public ArrayList menus;
	public SplashInfo splash;
	/** Set when the app is a web app, with the picture it shows while it starts. */
	public WebModeInfo webMode;
	public AdInfo ad;
	public String notifyId;
	public String notifyMessage;
	public String notifyUrl;

	public AppContent(JSONObject json)
	{
		ActionList status = new ActionList(json.optJSONObject("StatusInfo"));

		// A failed status throws IllegalStateException with the server's message before any field
		// is set, so a caller never receives a half-filled description.
		if (!status.success)
		{
			throw new IllegalStateException(status.message);
		}

		title = json.optString("title");
		templateId = json.optInt("templateId");
		showBadge = json.optBoolean("showBadge");
		hideAccount = json.optBoolean("hideAccount");
		homeUrl = json.optString("homeUrl");
		firstLoginLinkId = json.optString("firstLoginLinkId");
		secondLoginLinkId = json.optString("secondLoginLinkId");

		JSONArray groups = json.optJSONArray("actionGroups");

		for (int i = 0; groups != null && i < groups.length(); i++)
		{
			actionGroups.add(new ActionGroup(groups.optJSONObject(i)));
		}

		actions = ActionList.parseItems(json.optJSONArray("actions"));
		menus = ActionList.parseItems(json.optJSONArray("menus"));
		splash = new SplashInfo(json.optJSONObject("splash"));

		// ad is built only together with webMode, so both stay null when webMode is absent. An
		// absent ad is read from an empty object, which gives its fields their defaults.
		if (json.optJSONObject("webMode") != null)
		{
			webMode = new WebModeInfo(json.optJSONObject("webMode"));
			ad = new AdInfo(json.optJSONObject("ad") == null ? new JSONObject() : json.optJSONObject("ad"));
		}

		JSONObject notice = json.optJSONObject("notice");

		// Without a notice, all three notify fields become "" rather than null.
		notifyId = notice == null ? "" : notice.optString("id");
		notifyMessage = notice == null ? "" : notice.optString("message");
		notifyUrl = notice == null ? "" : notice.optString("url");
	}
}
