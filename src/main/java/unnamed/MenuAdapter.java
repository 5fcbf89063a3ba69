/*
 * Supplies the menu bar's list rows, one per action item, reusing each inflated row through a view
 * holder kept in its tag. Types 100, 101, 102 and 105 get fixed icons, texts and click listeners
 * that reach the menu bar through this adapter. Any other type gets an icon picked from its action
 * id and title keywords, or else a remote icon, plus a MenuActionClickListener bound to that item.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
	/**
	 * Package-visible so row listeners such as HomeClickListener2 can start activities from it.
	 */
	Activity activity;
	String label;
	private ArrayList items;
	private LayoutInflater inflater;
	final BaseMenuBar menuBar;

	public MenuAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String label) {
		this.menuBar = menuBar;
		this.activity = activity;
		this.items = items;
		this.label = label;
		this.inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	/**
	 * When the item at the position is null, convertView is returned unchanged, which may be null.
	 * A recycled view is reused only when its tag is a MenuViewHolder.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem item = (ActionItem) this.items.get(position);
		MenuViewHolder holder;
		if (item != null) {
			if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof MenuViewHolder))) {
				holder = (MenuViewHolder) convertView.getTag();
			} else {
				holder = new MenuViewHolder(this);
				convertView = this.inflater.inflate(R.layout.menu_item, null);
				holder.icon = ((ImageView) convertView.findViewById(R.id.menu_icon));
				holder.title = ((TextView) convertView.findViewById(R.id.menu_label));
				convertView.setTag(holder);
			}
			// A fresh listener is set on every bind, because a recycled row may have served
			// another item before.
			switch (item.type) {
			case 102:
				holder.icon.setBackgroundResource(R.drawable.menu_page);
				holder.title.setText(this.menuBar.getResources().getString(R.string.menu_page));
				convertView.setOnClickListener(new MenuItemClickListener(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(R.drawable.menu_options);
				holder.title.setText(this.menuBar.getResources().getString(R.string.menu_options));
				convertView.setOnClickListener(new MenuOptionClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(R.drawable.menu_location);
				holder.title.setText(this.menuBar.getResources().getString(R.string.menu_location));
				convertView.setOnClickListener(new MyLocationClickListener(this));
				break;
			case 100:
				holder.icon.setBackgroundResource(R.drawable.menu_home);
				holder.title.setText(this.menuBar.getResources().getString(R.string.menu_home));
				convertView.setOnClickListener(new HomeClickListener2(this));
				break;
			default:
				// pick a built-in icon from the action id and title, 0 means load the remote icon
				int iconResId = 0;
				// The first matching rule wins. Action ids 401 and 800 map directly, action id 500
				// is refined by title keywords, and the weather, map, phone and shop keywords
				// apply to any action. For example, action 500 whose title holds the video keyword
				// gets the video icon before the generic 500 icon is reached. An exception while
				// matching leaves the id at 0.
				try {
					Context context = this.activity;
					int zid = item.zid;
					int actionId = item.actionId;
					String title = item.title;
					if (actionId == 401) {
						iconResId = R.drawable.menu_icon_401;
					} else if ((zid == 5) && (actionId == 1) && (title.indexOf(context.getString(R.string.menu_key_news)) != -1)) {
						iconResId = R.drawable.menu_icon_news;
					} else if ((actionId == 500) && (title.indexOf(context.getString(R.string.menu_key_video)) != -1)) {
						iconResId = R.drawable.menu_icon_video;
					} else if ((actionId == 500) && (title.indexOf(context.getString(R.string.menu_key_picture)) != -1)) {
						iconResId = R.drawable.menu_icon_picture;
					} else if (actionId == 800) {
						iconResId = R.drawable.menu_icon_800;
					} else if ((actionId == 500) && (title.indexOf(context.getString(R.string.menu_key_music)) != -1)) {
						iconResId = R.drawable.menu_icon_music;
					} else if ((actionId == 500) && (title.indexOf(context.getString(R.string.menu_key_download)) != -1)) {
						iconResId = R.drawable.menu_icon_download;
					} else if ((actionId == 500) && (title.indexOf(context.getString(R.string.menu_key_forum)) != -1)) {
						iconResId = R.drawable.menu_icon_forum;
					} else if ((title.indexOf(context.getString(R.string.menu_key_weather)) != -1) || (title.indexOf(context.getString(R.string.menu_key_weather2)) != -1))
						iconResId = R.drawable.menu_icon_weather;
					else if (title.indexOf(context.getString(R.string.menu_key_map)) != -1)
						iconResId = R.drawable.menu_icon_map;
					else if (title.indexOf(context.getString(R.string.menu_key_phone)) != -1)
						iconResId = R.drawable.menu_icon_phone;
					else if (title.indexOf(context.getString(R.string.menu_key_shop)) != -1)
						iconResId = R.drawable.menu_icon_shop;
					else if (actionId == 500)
						iconResId = R.drawable.menu_icon_500;
				} catch (Exception e) {
				}
				// With no built-in icon and a non-empty icon URL, the URL's 32x32 marker becomes
				// 64x64 before loading. The rewrite is stored back on the item, so a later bind
				// finds the 64x64 form and the replace changes nothing.
				if (iconResId != 0)
					holder.icon.setBackgroundResource(iconResId);
				else if (!item.iconUrl.equals("")) {
					item.iconUrl = item.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, item.iconUrl, holder.icon, null, 128, 128, null,
							0);
				}

				if (!item.title.equals(""))
					holder.title.setText(item.title);
				convertView.setOnClickListener(new MenuActionClickListener(this, item));
			}
		}
		return convertView;
	}
}
