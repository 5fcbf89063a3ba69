/*
 * Built either for a list order or for a detail row, so exactly one of order and item is set and
 * its adapter with it. The view tap picks the second action and opens a confirm dialog; its OK
 * goes to OrderPayConfirmListener for a list order and to this class's dialog click for a detail
 * row.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client3361579.R;

/**
 * The second action of an order (in the list) or of an order's row (in its page) asks first; once
 * confirmed it runs.
 */
final class OrderSecondActionClickListener implements View.OnClickListener, DialogInterface.OnClickListener
{
	OrderListAdapter adapter;
	OrderGroup order;
	private WeShopOrderDetailAdapter detailAdapter;
	private OrderItem item;

	OrderSecondActionClickListener(OrderListAdapter adapter, OrderGroup order)
	{
		this.adapter = adapter;
		this.order = order;
	}

	OrderSecondActionClickListener(WeShopOrderDetailAdapter adapter, OrderItem item)
	{
		this.detailAdapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v)
	{
		// Needs at least two actions; the message puts the chosen action's title into
		// order_action_confirm.
		ActionItem action = (ActionItem) (order != null ? order.actions : item.actions).get(1);
		new AlertDialog.Builder(order != null ? adapter.activity : detailAdapter.activity).setTitle(R.string.system_msg)
				.setMessage(v.getContext().getString(R.string.order_action_confirm, action.title))
				.setPositiveButton(R.string.OK, order != null ? new OrderPayConfirmListener(this) : this)
				.setNegativeButton(R.string.cancel, null).show();
	}

	/**
	 * Reached only for detail rows, since a list order registers OrderPayConfirmListener instead,
	 * so item and detailAdapter are set here; the action is flagged confirmed before it is handed
	 * to the dispatcher.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		((ActionItem) item.actions.get(1)).confirmed = true;
		ActionDispatcher.dispatch(detailAdapter.activity, (ActionItem) item.actions.get(1), null);
	}
}
