/*
 * Row 0 is the user header from data.state, every later row is data.items shifted by one, and the
 * two view types keep ListView from handing a header view to an item row or the reverse. Rows are
 * fully bound on every getView, because recycled views keep their old text, images and click
 * listeners.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.LayoutImageView;
import cn.ralrotra.client3361579.component.RoundImageView;
import cn.ralrotra.client3361579.view.WeShopPersonalCenterView;

/**
 * The personal centre's list: the user first, then a row for each item, which opens its action.
 */
public final class PersonalCenterAdapter extends BaseAdapter
{
	final BaseActivity context;
	final WeShopPersonalCenterView view;
	private HomePageData data;

	public PersonalCenterAdapter(BaseActivity context, WeShopPersonalCenterView view, HomePageData data)
	{
		this.context = context;
		this.view = view;
		this.data = data;
	}

	public int getCount()
	{
		// One more than the items for the header, so an empty item list still shows the user.
		return data.items.size() + 1;
	}

	public Object getItem(int position)
	{
		// Position 3, for example, maps to items.get(2).
		return position == 0 ? data.state : data.items.get(position - 1);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public int getViewTypeCount()
	{
		return 2;
	}

	public int getItemViewType(int position)
	{
		// Must agree with getViewTypeCount's 2, since ListView recycles views per type.
		return position == 0 ? 0 : 1;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (position == 0)
		{
			PersonalCenterHeaderViewHolder header;

			// A view is inflated and its holder made only when none is recycled; the holder rides
			// in the view's tag.
			if (convertView == null)
			{
				convertView = LayoutInflater.from(context).inflate(R.layout.personal_center_header, parent, false);
				header = new PersonalCenterHeaderViewHolder(view);
				header.avatar = (RoundImageView) convertView.findViewById(R.id.center_avatar);
				header.nameView = (TextView) convertView.findViewById(R.id.center_name);
				header.phoneView = (TextView) convertView.findViewById(R.id.center_phone);
				header.levelView = (TextView) convertView.findViewById(R.id.center_level);
				header.pointsView = (TextView) convertView.findViewById(R.id.center_points);
				header.vipBadge = (LayoutImageView) convertView.findViewById(R.id.center_vip);
				convertView.setTag(header);
			}

			header = (PersonalCenterHeaderViewHolder) convertView.getTag();
			AccountUser user = data.state.user;
			// 64 dp converted to pixels, used both for the image URL's size and the loader's
			// target size.
			int size = HashUtil.dipToPx(context, 64);
			context.imageLoader.loadImage(context, AppUtils.getImageUrl(context, user.avatarUrl, size, size), header.avatar, context.defaultImage,
					size, size, null, 0);
			header.nameView.setText(user.name);
			header.phoneView.setText(user.phone);
			header.levelView.setText(user.level);
			header.pointsView.setText(user.points);
			header.vipBadge.setImageResource(context, user.badges);
			return convertView;
		}

		PersonalCenterItemViewHolder holder;

		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.personal_center_item, parent, false);
			holder = new PersonalCenterItemViewHolder(view);
			holder.leftIcon = (ImageView) convertView.findViewById(R.id.center_item_icon);
			holder.title = (TextView) convertView.findViewById(R.id.center_item_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.center_item_subtitle);
			convertView.setTag(holder);
		}

		holder = (PersonalCenterItemViewHolder) convertView.getTag();
		PersonalCenterItem item = (PersonalCenterItem) data.items.get(position - 1);
		// images.get(0) always exists, because PersonalCenterItem adds an empty string when the
		// server sends no images.
		context.imageLoader.loadImage(context, (String) item.images.get(0), holder.leftIcon, 0, 0, null, 0);
		holder.title.setText(item.title);
		// A missing date shows as empty text rather than the recycled row's old date.
		holder.subtitle.setText(item.date == null ? "" : item.date.getText());
		// Replaced on every bind, so a recycled row opens its current item and not an earlier one.
		convertView.setOnClickListener(new PersonalCenterLinkClickListener(this, item));
		return convertView;
	}
}
