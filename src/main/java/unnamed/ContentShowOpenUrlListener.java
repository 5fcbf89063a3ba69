/*
 * Menu handler that opens the view's current web URL in whatever app handles a view intent for it.
 * With no URL set, a click does nothing. Returning false leaves default menu handling in place.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowOpenUrlListener implements  MenuItem.OnMenuItemClickListener {
	private ContentShowView view;
	
	public ContentShowOpenUrlListener(final ContentShowView view)
	{
		this.view = view;
	}

	 @Override
	 public final boolean onMenuItemClick(final MenuItem item)
	 {
		    if(view.webUrl!=null)
		    {
		    	final Intent intent = new Intent(Intent.ACTION_VIEW);
		    	intent.setData(Uri.parse(view.webUrl));
		    	view.context.startActivity(intent);
		    }
		 return false;
	 }
}
