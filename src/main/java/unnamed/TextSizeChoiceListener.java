/*
 * which is the index of the chosen dialog entry and picks a style resource from SIZES. The
 * dialog's entries must therefore stay in the same order as the array: index 0 is small, 1 medium,
 * 2 large.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.ContentShowView;

/**
 * Keeps the text size chosen (small, middle, big) in "htmlshow" and loads the article again from
 * its first page.
 */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener
{
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
			android.R.style.TextAppearance_Large };
	private ContentShowView view;

	public TextSizeChoiceListener(ContentShowTextSizeListener listener)
	{
		this.view = listener.view;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
		view.dialog.dismiss();
		// The page number is reset before the loader thread starts, so the reload sees page 1.
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
	}
}
