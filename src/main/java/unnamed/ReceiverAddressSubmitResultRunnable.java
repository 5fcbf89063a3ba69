/*
 * Shows the message of a failed edit-mode save on the add view. ReceiverAddressSubmitRunnable
 * posts it to the view's handler along with the ActionList whose success was false.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopReceiverAddressAddView;

final class ReceiverAddressSubmitResultRunnable implements Runnable {
	private ReceiverAddressSubmitRunnable task;
	private ActionList result;

	ReceiverAddressSubmitResultRunnable(ReceiverAddressSubmitRunnable task, ActionList result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(task.clickListener.view, WeShopReceiverAddressAddView.getActivity(task.clickListener.view), result.message);
	}
}
