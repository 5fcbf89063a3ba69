/*
 * List adapter for the my-order screen that binds each OrderGroup to a weshop_myorder_item row,
 * reusing rows through an OrderItemViewHolder kept in the row's tag. A group that passes the check
 * gets a title, the first item's image and seller, a price, an item count and up to two action
 * buttons, each with a click listener bound to that group. Any other position gets a blank View.
 * OrderListUpdater may later swap the items list and call notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseListAdapter {

	/**
	 * The constructor replaces this with its list, and OrderListUpdater replaces it on later
	 * pages; getCount and getItemView read this field.
	 */
	ArrayList items = new ArrayList();

	BaseActivity activity;

	private LayoutInflater inflater;

	final WeShopMyOrderView view;


	public OrderListAdapter(WeShopMyOrderView view,
			BaseActivity activity, AdapterSettings adapterSettings,
			ArrayList items) {
		super(activity, adapterSettings, items);
		this.view = view;
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the item id.
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		OrderGroup entry = (OrderGroup) items.get(position);

		View rowView = convertView;

		// 如果是正确的单量，则显示订单item
		if (entry != null && entry.quantity > 0 && entry.items != null
				&& entry.items.size() > 0) {
			OrderItemViewHolder holder;

			// A blank View from the fallback branch has no tag, so the getTag check inflates a new
			// row instead of casting that view to a holder.
			if (rowView == null || rowView.getTag() == null) {
				holder = new OrderItemViewHolder(view);

				rowView = inflater.inflate(R.layout.weshop_myorder_item, null);

				holder.titleView = (TextView) rowView
						.findViewById(R.id.weshop_myorder_item_name);

				holder.iconView = (ImageView) rowView
						.findViewById(R.id.weshop_myorder_item_icon);

				holder.subtitleView = (TextView) rowView
						.findViewById(R.id.weshop_myorder_item_subtitle);

				holder.sellerView = (TextView) rowView
						.findViewById(R.id.weshop_myorder_item_seller);

				holder.priceView = (TextView) rowView
						.findViewById(R.id.weshop_myorder_item_price);

				holder.countView = (TextView) rowView
						.findViewById(R.id.weshop_myorder_item_count);

				holder.firstActionView = (TextView) rowView
						.findViewById(R.id.weshop_myorder_item_firstaction);

				holder.secondActionView = (TextView) rowView
						.findViewById(R.id.weshop_myorder_item_secondaction);

				rowView.setTag(holder);

			} else {
				holder = (OrderItemViewHolder) rowView.getTag();
			}

			holder.titleView.setText(entry.title);

			// The icon and seller come from the group's first OrderItem; the guard above ensures
			// at least one exists.
			activity.imageLoader.loadImage(activity,
					AppUtils.getImageUrl(activity,
							((OrderItem) entry.items.get(0)).imageUrl, 0, 0),
					holder.iconView, 0, 0, null, 0);

			holder.subtitleView.setText(entry.subtitle);

			holder.sellerView.setText(((OrderItem) entry.items.get(0)).seller);

			holder.priceView.setText(entry.price.format());

			// The "#" in the count string is replaced by the number of OrderItems, not by
			// quantity; three items put "3" in place of "#".
			holder.countView.setText(activity.getString(R.string.weshop_myorder_item_count)
							.replace("#", String.valueOf(entry.items.size())));

			// Visibility is set in both branches because a recycled row may still show buttons
			// from a previous group.
			if (entry.actions != null && entry.actions.size() > 0) {
				holder.firstActionView.setVisibility(View.VISIBLE);
				holder.firstActionView
						.setText(((ActionItem) entry.actions.get(0)).title);
				holder.firstActionView
						.setOnClickListener(new OrderFirstActionClickListener(this,
								entry));
			} else {
				holder.firstActionView.setVisibility(View.GONE);
			}

			// The second button needs at least two actions; a group with one action shows only the
			// first button.
			if (entry.actions != null && entry.actions.size() >= 2) {
				holder.secondActionView.setVisibility(View.VISIBLE);
				holder.secondActionView
						.setText(((ActionItem) entry.actions.get(1))
								.title);

				holder.secondActionView
						.setOnClickListener(new OrderSecondActionClickListener(this,
								entry));
			} else {
				holder.secondActionView.setVisibility(View.GONE);
			}

			// 设置事件监听
			rowView.setOnClickListener(new OrderItemClickListener(this,
					entry));

		} else {
			// Any other order gets an empty row without a holder, never a null or another order's row.
			rowView = new View(activity);
		}

		return rowView;
	}

}
