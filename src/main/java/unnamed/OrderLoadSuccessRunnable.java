/*
 * OrderLoadTask posts this when the order response reports no success, despite the name; it shows
 * that response's status message.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopMyOrderView;

/**
 * @description 显示订单加载返回的提示信息
 */
final class OrderLoadSuccessRunnable implements Runnable {
	
	private OrderLoadTask task;
	

	OrderLoadSuccessRunnable(OrderLoadTask task) {
		this.task = task;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		WeShopMyOrderView.showMessage(task.view,
				WeShopMyOrderView.getActivity(task.view), WeShopMyOrderView.getOrderResult(task.view).status.message);
	}

}
