/*
 * Holds a resolved page link. The strings default to empty and the flags to false until the code
 * that resolves the link sets them.
 */
package unnamed;

/**
 * A link of an app page once resolved: an action by index, a group by id, a reload of the page
 * with a new address or navigation id, or a web address to load in place.
 */
public class ActionResult
{
	public UrlActionType type;
	public String value = "";
	public boolean loadInWebView;
	public boolean reload;
	public String url = "";
	public String navId = "";
}
