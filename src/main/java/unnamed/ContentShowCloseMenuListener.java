/*
 * Menu item handler that closes the options menu of the view's activity. Returning false leaves
 * the item not consumed, so default handling continues.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowCloseMenuListener implements MenuItem.OnMenuItemClickListener{

	  private ContentShowView view;
	
	
	public ContentShowCloseMenuListener(final ContentShowView view)
	{
		this.view = view;	
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item)
	{
		view.context.closeOptionsMenu();
		return false;
	}

}
