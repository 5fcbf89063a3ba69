/*
 * Shows the message of a failed add-address save on the add view. ReceiverAddressSubmitRunnable
 * posts it to the view's handler along with the SaveResult whose result.success was false.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopReceiverAddressAddView;

final class ReceiverAddressSubmitFailRunnable implements Runnable {
	private ReceiverAddressSubmitRunnable task;
	private SaveResult result;

	ReceiverAddressSubmitFailRunnable(ReceiverAddressSubmitRunnable submitTask, SaveResult saveResult)
	{
		task = submitTask;
		result = saveResult;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(task.clickListener.view, WeShopReceiverAddressAddView.getActivity(task.clickListener.view), result.result.message);
	}
}
