/*
 * Menu handler that shows a single-choice dialog of three text sizes with the stored size
 * preselected, and keeps that dialog in the view's dialog field. TextSizeChoiceListener handles
 * the choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowTextSizeListener implements  MenuItem.OnMenuItemClickListener {
	final ContentShowView view;
	
	 public ContentShowTextSizeListener (ContentShowView that)
	    {
	        view = that;
	    }
	

	@Override
	public final boolean onMenuItemClick(final MenuItem item)
	{
		int i = 0;
		i=view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
		int j;
		// The stored value is a platform text appearance style. Small maps to choice 0, Medium to
		// 1, and any other value to 2, the big size. The default is Small, so with nothing stored,
		// choice 0 is checked.
		if (i == android.R.style.TextAppearance_Small)
			j = 0;
		else if (i == android.R.style.TextAppearance_Medium)
			j = 1;
		else
			j = 2;
			
			view.dialog= new AlertDialog.Builder(view.context).setIcon(R.drawable.icon).setTitle(R.string.set_text_size).setSingleChoiceItems(
                new CharSequence[] { view.context.getString(R.string.text_size_small), view.context.getString(R.string.text_size_middle), view.context.getString(R.string.text_size_big) }, j, new TextSizeChoiceListener(this)).show();
		
		return false;
	 
	}
}
