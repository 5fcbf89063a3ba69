/*
 * Bound to one order when its list row is drawn; a tap hands that order's first action to
 * ActionDispatcher.runAction together with the list view's action callback.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopMyOrderView;

/**
 * Runs an order's first action; the list reloads when it asks to.
 */
final class OrderFirstActionClickListener implements View.OnClickListener
{
	private OrderListAdapter adapter;
	private OrderGroup order;

	OrderFirstActionClickListener(OrderListAdapter adapter, OrderGroup order)
	{
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public final void onClick(View v)
	{
		// Expects at least one action; get(0) throws on an empty list.
		ActionDispatcher.runAction(adapter.activity, (ActionItem) order.actions.get(0), WeShopMyOrderView.getActionCallback(adapter.view), null, null);
	}
}
