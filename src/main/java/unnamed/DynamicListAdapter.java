/*
 * Binds FriendDynamic entries to two row layouts. getItemViewType picks the layout from whether
 * the entry has pictures. getItemView inflates a row and tags it with a holder for that layout
 * once, then reuses the holder on recycled rows. The ListView recycles rows separately per view
 * type, so a recycled row carries the holder of the matching layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.LayoutImageView;
import cn.ralrotra.client3361579.component.RoundImageView;
import cn.ralrotra.client3361579.view.WeShopFriendDynamicView;

import java.util.List;

/**
 * The rows of the friend feed: an entry with pictures shows them, one without shows its title.
 */
public final class DynamicListAdapter extends BaseListAdapter
{
	/**
	 * Handed to every new holder; the adapter does not use it otherwise.
	 */
	private WeShopFriendDynamicView view;

	public DynamicListAdapter(BaseActivity activity, WeShopFriendDynamicView view, List items)
	{
		super(activity, null, items);
		this.view = view;
	}

	/**
	 * Two layouts, matching the two values getItemViewType returns.
	 */
	public int getViewTypeCount()
	{
		return 2;
	}

	public int getItemViewType(int position)
	{
		// Returns 0 for an entry with pictures and 1 for a text entry; the ListView keeps recycled
		// rows apart by this value.
		return ((FriendDynamic) items.get(position)).images.isEmpty() ? 1 : 0;
	}

	protected View getItemView(int position, View convertView, ViewGroup parent)
	{
		FriendDynamic item = (FriendDynamic) items.get(position);
		// Avatar size is 44 dip in pixels: at density 2 that is 44 * 2 + 0.5 = 88.5, truncated to
		// 88.
		int size = HashUtil.dipToPx(activity, 44);

		if (!item.images.isEmpty())
		{
			if (convertView == null)
			{
				// Inflated against the parent without attaching it, so the row's layout parameters
				// apply; the holder is stored in the tag for reuse.
				convertView = LayoutInflater.from(activity).inflate(R.layout.dynamic_image_row, parent, false);
				DynamicImageViewHolder holder = new DynamicImageViewHolder(view);
				holder.avatar = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
				holder.nameText = (TextView) convertView.findViewById(R.id.dynamic_name);
				holder.contentText = (TextView) convertView.findViewById(R.id.dynamic_content);
				holder.pictures = (LayoutImageView) convertView.findViewById(R.id.dynamic_pictures);
				holder.timeText = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.countText = (TextView) convertView.findViewById(R.id.dynamic_count);
				convertView.setTag(holder);
			}

			// Whether recycled or new, this row's tag is a picture holder, because the view type
			// keeps picture rows apart from text rows.
			DynamicImageViewHolder holder = (DynamicImageViewHolder) convertView.getTag();
			activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, item.avatarUrl, size, size), holder.avatar,
					activity.defaultImage, size, size, null, 0);
			holder.nameText.setText(item.name);
			holder.contentText.setText(item.content);
			holder.pictures.setImageResource(activity, item.images);
			holder.timeText.setText(item.time);
			// The count goes through String.valueOf, since setText with an int would look it up as
			// a string resource id.
			holder.countText.setText(String.valueOf(item.count));
			return convertView;
		}

		// Text entries bind the same fields as above, with a title in place of the picture strip.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(activity).inflate(R.layout.dynamic_text_row, parent, false);
			DynamicTextViewHolder holder = new DynamicTextViewHolder(view);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.dynamic_name);
			holder.titleText = (TextView) convertView.findViewById(R.id.dynamic_title);
			holder.contentText = (TextView) convertView.findViewById(R.id.dynamic_content);
			holder.timeText = (TextView) convertView.findViewById(R.id.dynamic_time);
			holder.countText = (TextView) convertView.findViewById(R.id.dynamic_count);
			convertView.setTag(holder);
		}

		DynamicTextViewHolder holder = (DynamicTextViewHolder) convertView.getTag();
		activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, item.avatarUrl, size, size), holder.avatar,
				activity.defaultImage, size, size, null, 0);
		holder.nameText.setText(item.name);
		holder.titleText.setText(item.title);
		holder.contentText.setText(item.content);
		holder.timeText.setText(item.time);
		holder.countText.setText(String.valueOf(item.count));
		return convertView;
	}
}
