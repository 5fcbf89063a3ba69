/*
 * Either builds a list view straight into a container, or starts BaseActivity with the item and
 * its id fields as extras so that screen builds the list. createView picks the view class by
 * item.type and calls init on it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.component.LayoutRelative;
import cn.ralrotra.client3361579.view.CListFullView;
import cn.ralrotra.client3361579.view.CListGalleryView;
import cn.ralrotra.client3361579.view.CListGridImgTxtView;
import cn.ralrotra.client3361579.view.CListGridView;

/**
 * Opens the lists that load their own pages: 19 a gallery, 20 an image grid with tabs, 21 a
 * full-width or feed list, 22 an image-and-text grid. Mode 0 starts the page, 1 starts it for a
 * result, a negative mode builds the list into the container.
 */
public final class ListViewOpener
{
	public static void open(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params)
	{
		// In this branch the context must be a BaseActivity; container and params are read only
		// here.
		if (mode < 0)
		{
			container.addView(createView((BaseActivity) context, item), params);
			return;
		}

		Intent intent = new Intent(context, BaseActivity.class);
		// The whole item and copies of its id fields are sent as separate extras.
		intent.putExtra("ActionItem", item);
		intent.putExtra("ZID", item.zid);
		intent.putExtra("ActionID", item.actionId);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("ActionParam", item.actionParam);
		intent.putExtra("InnerItem", innerItem);

		// Items kept out of history get FLAG_ACTIVITY_NO_HISTORY, so the screen leaves the back
		// stack once the user moves away from it.
		if (!item.addToHistory)
		{
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}

		// Modes above 1 build the intent but start nothing. Mode 1 uses request code 60234, the
		// same code OrderCartTask uses for its type 1.
		if (mode == 0)
		{
			context.startActivity(intent);
		}
		else if (mode == 1)
		{
			((Activity) context).startActivityForResult(intent, 60234);
		}
	}

	/** The list of the item's type, loading its first page. */
	public static View createView(BaseActivity activity, ActionItem item)
	{
		// Any type other than 19, 20 or 21 falls through to the image-and-text grid, not just 22.
		switch (item.type)
		{
		case 19:
			CListGalleryView gallery = new CListGalleryView(activity);
			gallery.init(activity, item);
			return gallery;
		case 20:
			CListGridView grid = new CListGridView(activity);
			grid.init(activity, item);
			return grid;
		case 21:
			CListFullView full = new CListFullView(activity);
			full.init(activity, item);
			return full;
		default:
			CListGridImgTxtView imgTxt = new CListGridImgTxtView(activity);
			imgTxt.init(activity, item);
			return imgTxt;
		}
	}
}
