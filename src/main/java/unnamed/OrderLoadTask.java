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
		// The loading flag is set before the request. The failure and exception paths clear it
		// here, and step back the page asked for; on success it is left for the list update to
		// clear.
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
				// A response without success steps back to the page before, so that the next
				// scroll asks for this page again, clears the loading flag and shows the server
				// message. It is posted so the UI work runs on the handler's thread.
				WeShopMyOrderView.setPageIndex(view, WeShopMyOrderView.getPageIndex(view) - 1);
				WeShopMyOrderView.setLoading(view,false);
				WeShopMyOrderView.getUiHandler(view)
						.post(new OrderLoadSuccessRunnable(this));
			} else {
				WeShopMyOrderView.onOrdersLoaded(view);
			}

		} catch (Exception e) {
			e.printStackTrace();
			WeShopMyOrderView.setPageIndex(view, WeShopMyOrderView.getPageIndex(view) - 1);
			WeShopMyOrderView.setLoading(view,false);
			WeShopMyOrderView.getUiHandler(view).post(new OrderLoadFailureRunnable(
					this, e));
		}
	}

}
