/*
 * Binds FeedItem rows for CListFullView in the news row layout: a square thumbnail, an HTML title,
 * the source and the date.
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
 * The rows of a feed: picture, title, source and date.
 */
public final class FullViewFeedAdapter extends BaseListAdapter
{
	FullViewFeedAdapter(CListFullView view, BaseActivity activity, ActionItem item, ArrayList items)
	{
		super(activity, null, items);
	}

	protected final View getItemView(int position, View convertView, ViewGroup parent)
	{
		// Every row uses the same layout, so a recycled row is reused without checks.
		View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.mlistitem, null);
		FeedItem entry = (FeedItem) items.get(position);
		// The thumbnail side is 64 dip: at density 1.5, 64 * 1.5 + 0.5 = 96.5, so 96 pixels.
		int size = HashUtil.dipToPx(activity, 64f);
		// The same square size goes to the URL and to the loader.
		activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, entry.imageUrl, size, size), (ImageView) row.findViewById(R.id.icon),
				activity.defaultImage, size, size, null, 0);
		((TextView) row.findViewById(R.id.newsTitle)).setText(Html.fromHtml(entry.title));
		((TextView) row.findViewById(R.id.newsSource)).setText(entry.source);
		((TextView) row.findViewById(R.id.newsDate)).setText(entry.date);
		// The layout's comment count, arrow and badge are not used for feeds, and they are hidden
		// on every bind.
		row.findViewById(R.id.commentCount).setVisibility(View.GONE);
		row.findViewById(R.id.iconArrow).setVisibility(View.GONE);
		row.findViewById(R.id.badge).setVisibility(View.GONE);
		return row;
	}
}
