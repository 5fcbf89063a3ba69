/*
 * Menu handler that inverts the stored NightMode flag, retitles the item, and reloads the content
 * from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowNightModeListener implements MenuItem.OnMenuItemClickListener{
    private ContentShowView view;


	public ContentShowNightModeListener(final ContentShowView view)
	{
		this.view = view;

	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item)
	{
	    final SharedPreferences settings = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    final boolean nightMode = settings.getBoolean("NightMode", false);

	    editor.putBoolean("NightMode",!nightMode);
	    editor.commit();
	    // The title follows the old value: if night mode was off and is now on, the item gets the
	    // nightmode string, otherwise the daymode string.
	    item.setTitle(!nightMode?view.context.getString(R.string.nightmode):view.context.getString(R.string.daymode));
	    // Page 1 makes the load rebuild the content buffer instead of appending to it.
	    view.CurrentPage=1;
	    new Thread(view.loadContent).start();
		return false;
	 
	}

}
