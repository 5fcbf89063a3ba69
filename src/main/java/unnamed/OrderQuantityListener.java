/*
 * Keeps the quantity last reckoned and, when the dialog closes, compares it with the order info's
 * current quantity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.WeShopOrderSubmitView;

/**
 * When the quantity dialog closes on another quantity, the order is reckoned again for it.
 */
public final class OrderQuantityListener implements DialogInterface.OnDismissListener
{
	final WeShopOrderSubmitView view;
	int quantity;

	public OrderQuantityListener(WeShopOrderSubmitView view, int quantity)
	{
		this.view = view;
		this.quantity = quantity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		if (WeShopOrderSubmitView.getOrderInfo(view).quantity != quantity)
		{
			// The new quantity is stored before the thread starts, because OrderSubmitContext
			// reads it as BuyCount; closing at 1 then at 3 sends 3, and closing at 3 again sends
			// nothing.
			quantity = WeShopOrderSubmitView.getOrderInfo(view).quantity;
			new Thread(new OrderSubmitContext(this)).start();
		}
	}
}
