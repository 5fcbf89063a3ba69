/*
 * Serializable so it can travel as an Intent extra, as ListViewOpener and OrderCartTask pass it.
 */
package unnamed;

import java.io.Serializable;

/**
 * A group of actions opened together: the page shows them as tabs, starting with the first.
 */
public class InnerItem implements Serializable
{
	public boolean showTabs;
	public ActionGroup group;
	public ActionItem parent;

	public InnerItem(boolean showTabs, ActionGroup group, ActionItem parent)
	{
		this.showTabs = showTabs;
		this.group = group;
		this.parent = parent;
	}
}
