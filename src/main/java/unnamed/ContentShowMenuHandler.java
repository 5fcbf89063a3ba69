/*
 * Stores the given menu on the view and reloads it, passing true only when the view's OrgURL is
 * non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3361579.view.ContentShowView;

public class ContentShowMenuHandler
{

	public final ContentShowView view;

	public ContentShowMenuHandler(ContentShowView contentshowview)
	{
		view = contentshowview;
	}

	public void updateMenu(Menu menu)
	{
		view.mMenu = menu;
		view.reloadMenu(!view.OrgURL.equals(""));
	}
}
