/*
 * Feeds the order detail list. Each entry of data.items becomes an order row when the item has a
 * shop, and otherwise a summary row built from data.summary and data.payment. Order rows show the
 * image, badge, name, date, status and total, plus up to two action buttons styled by action type.
 * Clicks on a row or its buttons go to the order click listeners. Positions double as item ids.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopOrderDetailPage;

public final class WeShopOrderDetailAdapter extends BaseAdapter {
	/**
	 * activity loads row images through its imageLoader and supplies the strings and colours used
	 * in rows.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;
	private OrderDetailData data;

	@Override
	public final int getCount() {
		// data and data.items must be non-null; an empty list gives zero rows.
		return this.data.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.data.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// Ids are positions, so an item's id changes if the items shift.
		return i;
	}

	@Override
	public final View getView(final int position, View oldView, ViewGroup viewGroup) {		
		OrderItem item = (OrderItem)this.data.items.get(position);		
		// A null entry returns the recycled view unchanged, which is null when no view was
		// offered.
		if (item == null) return oldView;
		
		// A non-null shop selects the order row layout; an item without a shop gets the summary
		// layout.
		if (item.shop != null) {
			OrderItemViewHolder2 holder = null;
			// A holder is reused only when the recycled view carries one as its tag. Otherwise a
			// new row is inflated and each of its views is looked up by id.
			if (oldView != null && oldView.getTag() != null) {
				holder = (OrderItemViewHolder2)oldView.getTag();
			}
			else {
				holder = new OrderItemViewHolder2(this);
				oldView = inflater.inflate(R.layout.weshop_order_list_item, null);
				holder.image = ((ImageView)oldView.findViewById(R.id.weshop_order_list_item_image));
				holder.badge = ((TextView)oldView.findViewById(R.id.weshop_order_list_item_badge));
				holder.shopName = ((TextView)oldView.findViewById(R.id.weshop_order_list_item_title));
				holder.date = ((TextView)oldView.findViewById(R.id.weshop_order_list_item_date));
				holder.status = ((TextView)oldView.findViewById(R.id.weshop_order_list_item_status));
				holder.total = ((TextView)oldView.findViewById(R.id.weshop_order_list_item_total));
				holder.action1 = ((TextView)oldView.findViewById(R.id.weshop_order_detail_action));
				holder.action2 = ((TextView)oldView.findViewById(R.id.weshop_order_detail_action2));
			}
			activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, item.imageUrl, 0), holder.image, 0, 0, null, 0);

			// A null or empty badge text hides the badge; any other text shows it.
			if ((item.badgeText == null) || (item.badgeText.equals(""))) {
				holder.badge.setVisibility(View.GONE);
			}
			else {
				holder.badge.setVisibility(View.VISIBLE);
				holder.badge.setText(item.badgeText);
			}
			holder.shopName.setText(item.shopName);
			holder.date.setText(item.date);
			holder.status.setText(item.statusInfo.getText());
			// The total is the localized prefix followed directly by item.total, with no separator
			// added.
			holder.total.setText(activity.getString(R.string.weshop_order_total) + item.total);

			if (item.actions != null) {
				// The first button is hidden when the list is empty or its first entry is null.
				// For example, a single action shows button 1 and hides button 2.
				if ((item.actions.size() <= 0) || (item.actions.get(0) == null)) {
					holder.action1.setVisibility(View.GONE);
				}
				else {
					holder.action1.setVisibility(View.VISIBLE);
					holder.action1.setText(((ActionItem)item.actions.get(0)).title);
					// Codes 244 and 245 get the blue style. Every other code gets green with white
					// text.
					if ((((ActionItem)item.actions.get(0)).type == 244) || (((ActionItem)item.actions.get(0)).type == 245)) {
						holder.action1.setBackgroundResource(R.drawable.selector_blue_button);
						holder.action1.setTextColor(activity.getResources().getColor(R.color.ZBlue));
					}
					else {
						holder.action1.setBackgroundResource(R.drawable.selector_green_button);
						holder.action1.setTextColor(Color.WHITE);
					}
					// A new listener is made on each bind, so it holds the current item and not
					// one from an earlier use of the row.
					holder.action1.setOnClickListener(new OrderActionClickListener(this, item));
				}
				// The second button needs at least two actions and a non-null second entry.
				if ((item.actions.size() <= 1) || (item.actions.get(1) == null)) {
					holder.action2.setVisibility(View.GONE);
				}
				else {
					holder.action2.setVisibility(View.VISIBLE);
					holder.action2.setText(((ActionItem)item.actions.get(1)).title);
					if ((((ActionItem)item.actions.get(1)).type == 244) || (((ActionItem)item.actions.get(1)).type == 245)) {
						holder.action2.setBackgroundResource(R.drawable.selector_blue_button);
						holder.action2.setTextColor(activity.getResources().getColor(R.color.ZBlue));
					}
					else {
						holder.action2.setBackgroundResource(R.drawable.selector_green_button);
						holder.action2.setTextColor(Color.WHITE);
					}
					holder.action2.setOnClickListener(new OrderSecondActionClickListener(this, item));
				}
			}
			else {
				// With no action list both buttons are hidden, so a reused row never keeps buttons
				// from its last item.
				holder.action1.setVisibility(View.GONE);
				holder.action2.setVisibility(View.GONE);
			}
			
			// A click anywhere else on the order row goes to OrderItemClickListener with this
			// item.
			oldView.setOnClickListener(new OrderItemClickListener(this, item));
		}
		else {
			OrderSummaryViewHolder holder = null;
			if (oldView != null && oldView.getTag() != null) {
				holder = (OrderSummaryViewHolder)oldView.getTag();
			}
			else {
				holder = new OrderSummaryViewHolder(this);
				oldView = inflater.inflate(R.layout.weshop_order_detail_summary, null);
				holder.goodsCountText = ((TextView)oldView.findViewById(R.id.weshop_order_detail_summary_goods_count));
				holder.goodsPriceText = ((TextView)oldView.findViewById(R.id.weshop_order_detail_summary_goods_price));
				holder.freightText = ((TextView)oldView.findViewById(R.id.weshop_order_detail_summary_goods_freight));
				holder.discountText = ((TextView)oldView.findViewById(R.id.weshop_order_detail_summary_goods_discount));
				holder.payableText = ((TextView)oldView.findViewById(R.id.weshop_order_detail_summary_goods_payable));								
			}
			// Every summary row shows the same order-level values from data, whatever its
			// position. Discount and payable come from data.payment, and the other three come from
			// data.summary.
			holder.goodsCountText.setText(this.data.summary.goodsCount);
			holder.goodsPriceText.setText(this.data.summary.goodsPrice);
			holder.freightText.setText(this.data.summary.freight);
			holder.discountText.setText(this.data.payment.discount);
			holder.payableText.setText(this.data.payment.payable);
		}
		return oldView;
	}

	public WeShopOrderDetailAdapter(WeShopOrderDetailPage page,
			BaseActivity context, OrderDetailData data) {
		this.activity = context;
		// The page argument is not kept.
		this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.data = data;
	}
}
