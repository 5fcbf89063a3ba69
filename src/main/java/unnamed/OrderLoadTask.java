package unnamed;

import cn.ralrotra.client3361579.view.WeShopMyOrderView;

/**
 * @description 订单加载线程
 */
public final class OrderLoadTask implements Runnable {
	
	final WeShopMyOrderView view;
	

	public OrderLoadTask(WeShopMyOrderView view) {
		this.view = view;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// The loading flag is set before the request. The exception path clears it here; on
		// success it is left for the list update to clear.
		WeShopMyOrderView.setLoading(view,true);
		try {
			WeShopMyOrderView.setOrderResult(
					view,
					AppUtils
							.getMyOrders(
									WeShopMyOrderView.getActivity(view),
									WeShopMyOrderView.getActionParam(view),
									20,
									WeShopMyOrderView.getPageIndex(view)));
			if (!WeShopMyOrderView.getOrderResult(view).status.success) {
				// A response without success only shows the server message. It is posted so the UI
				// work runs on the handler's thread.
				WeShopMyOrderView.getUiHandler(view)
						.post(new OrderLoadSuccessRunnable(this));
			} else {
				WeShopMyOrderView.onOrdersLoaded(view);
			}

		} catch (Exception e) {
			e.printStackTrace();
			WeShopMyOrderView.setLoading(view,false);
			WeShopMyOrderView.getUiHandler(view).post(new OrderLoadFailureRunnable(
					this, e));
		}
	}

}
