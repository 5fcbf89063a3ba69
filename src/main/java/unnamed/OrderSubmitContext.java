/*
 * Runs off the UI thread, started on a new Thread by OrderQuantityListener, requests the reckoning
 * for the stored quantity and posts an OrderSubmitUpdate to the view's handler, so the page
 * changes on that handler's thread. apply runs the same update directly on the caller's thread.
 */
package unnamed;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopOrderSubmitView;

/**
 * Asks the server to reckon the one-product order at the quantity picked, and shows its answer.
 */
public final class OrderSubmitContext implements Runnable
{
	final OrderQuantityListener parent;

	public OrderSubmitContext(OrderQuantityListener parent)
	{
		this.parent = parent;
	}

	/** Shows a reckoning: its lines and total, then its coupon and bonus. */
	public final void apply(OrderSubmitResponse response)
	{
		new OrderSubmitUpdate(this, response).run();
	}

	@Override
	public final void run()
	{
		BaseActivity activity = WeShopOrderSubmitView.getActivity(parent.view);
		try
		{
			// confirmParam carries the order and BuyCount the listener's quantity, e.g. 3 gives
			// BuyCount=3.
			String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderConfirm." + AppConfig.pageExtension + "?"
					+ WeShopOrderSubmitView.getOrderInfo(parent.view).confirmParam + "&BuyCount=" + parent.quantity
					+ AppConfig.getCommonParams(activity);
			OrderSubmitResponse response = new OrderSubmitResponse(HttpClient.request(activity, url, 0, true, false));
			WeShopOrderSubmitView.getHandler(parent.view).post(new OrderSubmitUpdate(this, response));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// On any failure the load_failed text is shown and no update is posted, so the page
			// keeps its previous reckoning.
			ActionDispatcher.showError(activity, activity.getString(R.string.load_failed), null);
		}
	}
}
