/*
 * Builds the list rows for a list of ActionItems and reuses row views through an ItemViewHolder
 * kept in the view tag. Each row gets a density-sized icon URL loaded through the activity's image
 * loader, a title and a click listener. When MyApplication.templateId is not 26, the last position
 * becomes a fixed "more" row that opens the options screen. Under template 26 every row is a
 * normal item and may show a cart-count badge.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.main;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter
{
	final main activity;
	Context context;
	/**
	 * Raw list indexed by position; getView casts each element to ActionItem.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	public ItemAdapter(main activity, Context context, ArrayList items)
	{
		super();

		this.activity = activity;
		this.context = context;
		this.items = items;

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The position doubles as the id, so an id points to the same item only while the list
		// order is unchanged.
		return position;
	}

	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		final ActionItem item = (ActionItem) items.get(position);

		ItemViewHolder holder;

		// A recycled row is reused only when its tag is an ItemViewHolder; anything else is
		// replaced by a newly inflated actionlistitem row.
		if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ItemViewHolder)
		{
			// reuse the holder we have already created
			holder = (ItemViewHolder) convertView.getTag();
		}
		else
		{
			// create a new ListItem
			holder = new ItemViewHolder(this);

			convertView = inflater.inflate(R.layout.actionlistitem, null);

			// init controls
			convertView.findViewById(R.id.list_item);
			holder.icon = (ImageView) convertView.findViewById(R.id.uri_icon);
			holder.title = (TextView) convertView.findViewById(R.id.uri_title);
			holder.badge = (TextView) convertView.findViewById(R.id.badge_view);

			// remember the holder so that it can be reused later
			convertView.setTag(holder);
		}

		// The display density is read again on every getView call.
		DisplayMetrics metrics = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		String url48 = item.iconUrl;

		// The 32x32 size token in the icon URL is swapped for one that suits the density; for
		// example, density 1.5 turns ".../32x32/..." into ".../96x96/...". Densities other than
		// 0.75, 1, 1.5 and 2 fall back to 64x64, and a URL without the token is left unchanged.
		if (metrics.density == 0.75)
		{
			url48 = url48.replace("32x32", "48x48");
		}
		else if (metrics.density == 1)
		{
			url48 = url48.replace("32x32", "64x64");
		}
		else if (metrics.density == 1.5)
		{
			url48 = url48.replace("32x32", "96x96");
		}
		else if (metrics.density == 2)
		{
			url48 = url48.replace("32x32", "128x128");
		}
		else
		{
			url48 = url48.replace("32x32", "64x64");
		}

		holder.title.setText(item.title);

		// Outside template 26, the item at the last position is not shown as itself: its icon,
		// title and click are taken over by the options entry.
		if (MyApplication.templateId != 26)
		{
			if (position != items.size() - 1)
			{
				String iconUrl = AppUtils.getImageUrl(context, url48, 0, 0);

				this.activity.imageLoader
						.loadImage(context, iconUrl, holder.icon, null, 0, 0, null, 0);

				// A new listener is created on each bind, so a recycled row always acts on the
				// item it now shows.
				convertView.setOnClickListener(new BadgeActionItemClickListener(this, item));
			}
			else
			{
				// The title set above for this item is overwritten with the "more" string.
				holder.icon.setImageResource(R.drawable.other);
				holder.title.setText(
						this.activity.getResources().getString(R.string.moreopration));
				
				convertView.setOnClickListener(new OptionsClickListener(this));
			}
		}
		else
		{
			String iconUrl = AppUtils.getImageUrl(context, url48, 0, 0);

			this.activity.imageLoader
					.loadImage(context, iconUrl, holder.icon, null, 0, 0, null, 0);

			// The badge shows only when the activity enables badges, the item type is 250 and the
			// cart count is positive. Otherwise it is hidden, so a recycled row does not keep an
			// older badge.
			if (main.isBadgeEnabled(this.activity) && item.type == 250 && MyApplication.shopCartCount > 0)
			{
				holder.badge.setVisibility(View.VISIBLE);
				holder.badge.setText(MyApplication.shopCartCount + "");
			}
			else
			{
				holder.badge.setVisibility(View.GONE);
			}

			convertView.setOnClickListener(new BadgeActionItemClickListener(this, item));
		}

		return convertView;
	}
}
