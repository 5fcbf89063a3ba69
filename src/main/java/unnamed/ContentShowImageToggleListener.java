/*
 * Menu handler that flips the stored ShowImg setting between 0 and 1, retitles the item to match,
 * and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowImageToggleListener implements MenuItem.OnMenuItemClickListener{
    private ContentShowView view;


	public ContentShowImageToggleListener(final ContentShowView view)
	{
		this.view = view;

	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item)
	{
	    final SharedPreferences settings = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();


	    // Adding 1 and taking modulo 2 toggles the value: the default 1 becomes 0 and 0 becomes 1.
	    // commit writes the value before the reload thread starts.
	    final int ShowImg=(settings.getInt("ShowImg", 1)+1)%2;
	    editor.putInt("ShowImg",ShowImg);
	    editor.commit();
	    item.setTitle(ShowImg==0?view.context.getString(R.string.noimage):view.context.getString(R.string.loadimage));
	    // Page 1 makes the load start a fresh content buffer instead of appending.
	    view.CurrentPage=1;
	    new Thread(view.loadContent).start();
		return false;
	 
	}

}
