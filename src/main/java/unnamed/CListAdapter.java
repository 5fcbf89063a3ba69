/*
 * Adapts a list of BannerItem entries to the rows of a CListView. Each getView fills a row from
 * its entry and shows the remove button only while the list is editing. Because visibility is set
 * only in getView, switching edit mode shows up only when rows are bound again.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CListView;

import java.util.List;

/**
 * The rows of a content list: picture, title and summary, and in edit mode a remove button.
 */
public final class CListAdapter extends BaseAdapter
{
	/**
	 * The list is shared with the caller rather than copied, and every element must be a
	 * BannerItem.
	 */
	public List items;
	CListView listView;
	Context context;

	public CListAdapter(CListView listView, Context context, List items)
	{
		this.listView = listView;
		this.context = context;
		this.items = items;
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int position)
	{
		return items.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled row is reused as it is. Every view it holds is set again below, so nothing
		// from its earlier entry remains.
		View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.clist_item, null);
		BannerItem entry = (BannerItem) items.get(position);
		// context must be a BaseActivity, since its image loader and default image are used;
		// otherwise a ClassCastException is thrown.
		BaseActivity activity = (BaseActivity) context;
		// The same pixel size is used both in the image address and for the loader, so the picture
		// is asked for at the size it is shown.
		int size = HashUtil.dipToPx(context, 64f);
		activity.imageLoader.loadImage(context, AppUtils.getImageUrl(context, entry.imageUrl, size, size), (ImageView) row.findViewById(R.id.clist_icon),
				activity.defaultImage, size, size, null, 0);
		((TextView) row.findViewById(R.id.clist_title)).setText(Html.fromHtml(entry.title));
		((TextView) row.findViewById(R.id.clist_summary)).setText(Html.fromHtml(entry.summary));
		View remove = row.findViewById(R.id.clist_delete);
		remove.setVisibility(CListView.isEditing(listView) ? View.VISIBLE : View.GONE);
		// A new listener is made on every bind, so it always holds the entry now at this position,
		// not the one the recycled row showed before.
		remove.setOnClickListener(new DeleteClickListener(this, entry));
		return row;
	}
}
