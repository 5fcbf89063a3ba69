/*
 * Shows the message of an exception caught by OrderLoadTask, which posts this to the view's UI
 * handler after stepping the page index back.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopMyOrderView;

/**
 * @description 订单加载失败
 */
final class OrderLoadFailureRunnable implements Runnable {
	
	private OrderLoadTask task;
	
	private Exception exception;
	

	OrderLoadFailureRunnable(OrderLoadTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		WeShopMyOrderView.showMessage(task.view,WeShopMyOrderView.getActivity(task.view),
				exception.getMessage());
	}

}
