/*
 * Applies a loaded page of orders to the my-order list. It hides the loading footer and appends
 * the result's orders to the view's order list. After page 1 it refreshes the existing adapter; on
 * the first page it creates a new adapter and attaches it to the list view. The loading flag is
 * cleared in every case, including an empty page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopMyOrderView;

import java.util.ArrayList;

/**
 * @description 更新订单列表
 */
public final class OrderListUpdater implements Runnable {

	private WeShopMyOrderView view;
	
	public OrderListUpdater(WeShopMyOrderView view) {
		super();
		this.view = view;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		WeShopMyOrderView.getLoadingFooter(view).setVisibility(View.GONE);
		if (WeShopMyOrderView.getOrderResult(view).orders.size() > 0) {
			for (OrderGroup order : (ArrayList<OrderGroup>) WeShopMyOrderView.getOrderResult(view).orders) {
				WeShopMyOrderView.getOrders(view).add(order);
			}
			
			if (WeShopMyOrderView.getPageIndex(view) > 1) {
				WeShopMyOrderView.getAdapter(view).items = WeShopMyOrderView.getOrders(view);
				WeShopMyOrderView.getAdapter(view).notifyDataSetChanged();
			} else {
				WeShopMyOrderView.setAdapter(view,new OrderListAdapter(view,
						WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getAdapterSettings(view),
						WeShopMyOrderView.getOrders(view)));
				WeShopMyOrderView.getListView(view).setAdapter(WeShopMyOrderView.getAdapter(view));
			}
		}
		WeShopMyOrderView.setLoading(view,false);
	}
	
}
