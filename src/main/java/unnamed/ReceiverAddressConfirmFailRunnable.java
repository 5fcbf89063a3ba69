/*
 * Run on the UI thread after a failed request. It finds the activity through the click listener's
 * view and passes both the server's message and the whole status to ActionDispatcher.showError.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopReceiverAddressDetailView;

/**
 * Shows the server's message when making an address the default one failed.
 */
final class ReceiverAddressConfirmFailRunnable implements Runnable
{
	private ReceiverAddressConfirmRunnable task;
	private ActionList result;

	ReceiverAddressConfirmFailRunnable(ReceiverAddressConfirmRunnable task, ActionList result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		ActionDispatcher.showError(WeShopReceiverAddressDetailView.getActivity(task.clickListener.view), result.message, result);
	}
}
