/*
 * Binds BannerItem entries to grid cells sized from a fixed cell width. The grid's owner replaces
 * the whole list through setItems, and the adapter then redraws.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of the image-and-text grid: a picture with its title under it.
 */
public final class GridImgTxtAdapter extends BaseAdapter
{
	private BaseActivity activity;
	/**
	 * Cell width in pixels, given by the grid's owner; the picture height follows from it.
	 */
	private int cellWidth;
	private List items = new ArrayList();

	public GridImgTxtAdapter(BaseActivity activity, int cellWidth)
	{
		this.activity = activity;
		this.cellWidth = cellWidth;
	}

	/** Shows these cells. */
	public final void setItems(List items)
	{
		// The list is copied, so later changes to the caller's list do not reach the grid until
		// setItems is called again; notifyDataSetChanged then redraws.
		this.items = new ArrayList(items);
		notifyDataSetChanged();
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
		// All cells share one layout, so any recycled cell is reused.
		View cell = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.imgtxt_item, null);
		BannerItem entry = (BannerItem) items.get(position);
		ImageView image = (ImageView) cell.findViewById(R.id.imgtxt_image);
		// The picture height is three quarters of the width, rounded down: a width of 322 gives
		// 966 / 4 = 241.
		image.getLayoutParams().height = cellWidth * 3 / 4;
		activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, entry.imageUrl, cellWidth, cellWidth * 3 / 4), image,
				activity.defaultImage, cellWidth, cellWidth * 3 / 4, null, 0);
		((TextView) cell.findViewById(R.id.imgtxt_title)).setText(Html.fromHtml(entry.title));
		return cell;
	}
}
