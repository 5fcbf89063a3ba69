/*
 * Menu handler that toggles the stored NoOptimize setting between 0 and 1, retitles the item, and
 * reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowOptimizeToggleListener implements MenuItem.OnMenuItemClickListener{
    private ContentShowView view;


	public ContentShowOptimizeToggleListener(final ContentShowView view)
	{
		this.view = view;

	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item)
	{
	    final SharedPreferences settings = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();


	    // The default 0 becomes 1 on the first click and 0 on the next. The load reads NoOptimize
	    // from the view's preferences and passes it to AppUtils.loadPage.
	    final int noOptmize=(settings.getInt("NoOptimize", 0)+1)%2;
	    editor.putInt("NoOptimize",noOptmize);
	    editor.commit();
	    item.setTitle(noOptmize==0?view.context.getString(R.string.noshow):view.context.getString(R.string.shownopmize));
	    view.CurrentPage=1;
	    new Thread(view.loadContent).start();
	return false;
	 
	}

}
