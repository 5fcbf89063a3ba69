/*
 * A plain value holder for the article view's back stack; the constructor only stores its three
 * arguments.
 */
package unnamed;

/**
 * A page of the article view's history: a web address the view loaded itself (orgUrl), or an app
 * page to load again through its reload link (reload).
 */
public class HistoryEntry
{
	public String url;
	public boolean reload;
	public boolean orgUrl;

	public HistoryEntry(String url, boolean reload, boolean orgUrl)
	{
		this.url = url;
		this.reload = reload;
		this.orgUrl = orgUrl;
	}
}
