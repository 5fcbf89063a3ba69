/*
 * Click handler that dispatches the first action of an order row from the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Runs the first action of a row of an order's page.
 */
final class OrderActionClickListener implements View.OnClickListener
{
	private WeShopOrderDetailAdapter adapter;
	private OrderItem item;

	OrderActionClickListener(WeShopOrderDetailAdapter adapter, OrderItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v)
	{
		// An empty actions list throws IndexOutOfBoundsException here.
		ActionDispatcher.dispatch(adapter.activity, (ActionItem) item.actions.get(0), null);
	}
}
