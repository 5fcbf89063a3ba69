/*
 * Each constructor picks the action up front, the order's own action for a list row or the row's
 * shop for a detail row, and keeps the adapter's activity to dispatch it.
 */
package unnamed;

import android.view.View;

/**
 * A tap on an order (in the list) opens it; on a row of an order's page it opens the row's shop.
 */
final class OrderItemClickListener implements View.OnClickListener
{
	private android.content.Context context;
	private ActionItem action;

	OrderItemClickListener(OrderListAdapter adapter, OrderGroup order)
	{
		context = adapter.activity;
		action = order.action;
	}

	OrderItemClickListener(WeShopOrderDetailAdapter adapter, OrderItem item)
	{
		context = adapter.activity;
		action = item.shop;
	}

	@Override
	public final void onClick(View v)
	{
		// Either source may be null, and then a tap does nothing.
		if (action != null)
		{
			ActionDispatcher.dispatch(context, action, null);
		}
	}
}
