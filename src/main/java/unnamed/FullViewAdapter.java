/*
 * Binds BannerItem rows for CListFullView: one picture spanning the screen width at half its
 * height, above an HTML title.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CListFullView;

import java.util.ArrayList;

/**
 * The rows of the full-width list: each banner across the screen with its title.
 */
public final class FullViewAdapter extends BaseListAdapter
{
	FullViewAdapter(CListFullView view, BaseActivity activity, ActionItem item, ArrayList items)
	{
		super(activity, null, items);
	}

	protected final View getItemView(int position, View convertView, ViewGroup parent)
	{
		// A recycled row is reused as it is, because every row comes from the same layout.
		View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.fullview_item, null);
		BannerItem entry = (BannerItem) items.get(position);
		int width = activity.screenWidth;
		ImageView image = (ImageView) row.findViewById(R.id.fullview_image);
		// The picture's height is half the screen width: at 1080 pixels wide it is 540 high.
		image.getLayoutParams().height = width / 2;
		// The URL and the loader both get the width and half-width, matching the view's size.
		activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, entry.imageUrl, width, width / 2), image, activity.defaultImage,
				width, width / 2, null, 0);
		((TextView) row.findViewById(R.id.fullview_title)).setText(Html.fromHtml(entry.title));
		return row;
	}
}
