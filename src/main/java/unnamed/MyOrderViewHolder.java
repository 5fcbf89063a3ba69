package unnamed;

import cn.ralrotra.client3361579.view.WeShopMyOrderView;

/**
 * Holds an order view and hands each OrderData passed to updateOrder to its showOrder method.
 */
public class MyOrderViewHolder
{

	public final WeShopMyOrderView view;

	public MyOrderViewHolder(WeShopMyOrderView weshopmyorderview)
	{
		view = weshopmyorderview;
	}

	public void updateOrder(OrderData orderdata)
	{
		view.showOrder(orderdata);
	}
}
