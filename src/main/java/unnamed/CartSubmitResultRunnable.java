/*
 * Shows the server's status message for a submit that did not succeed. CartSubmitTask posts it to
 * the UI handler, and it reaches the cart view through the task's chain of references.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopOrderCartView;

/**
 * @description 提交失败提示
 */
final class CartSubmitResultRunnable implements Runnable {

	private CartSubmitTask task;
	
	private CartSubmitResponse result;
	
	CartSubmitResultRunnable(CartSubmitTask task, CartSubmitResponse result) {
		this.task = task;
		this.result = result;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		WeShopOrderCartView.showMessage(task.task.listener.view,
				WeShopOrderCartView.getActivity(task.task.listener.view),
				result.status.message);
	}
	
}
