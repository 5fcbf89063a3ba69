/*
 * Saves the detail view's receiver as the default address on a worker thread. On success the
 * activity finishes with result code 10003. On a failed save, the list's message is shown through
 * ReceiverAddressConfirmFailRunnable posted to the view's handler. The progress dialog is
 * dismissed on every path, and a thrown exception is also printed and shown as an error.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3361579.view.WeShopReceiverAddressDetailView;

final class ReceiverAddressConfirmRunnable implements Runnable {
	final ReceiverAddressConfirmClickListener clickListener;

	ReceiverAddressConfirmRunnable(ReceiverAddressConfirmClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		// isDefault is set to true before the save, so the receiver info keeps that flag even if
		// the save fails.
		WeShopReceiverAddressDetailView.getReceiverInfo(clickListener.view).isDefault = true;
		ActionList actionList;
		try {
			 actionList = AppUtils.saveReceiver(WeShopReceiverAddressDetailView.getActivity(clickListener.view), WeShopReceiverAddressDetailView.getReceiverInfo(clickListener.view));
			 if (!actionList.success) {
				 WeShopReceiverAddressDetailView.getHandler(clickListener.view).post(new ReceiverAddressConfirmFailRunnable(this, actionList));
			 }
			 else {
				 Intent intent = new Intent();
				 WeShopReceiverAddressDetailView.getActivity(clickListener.view).setResult(10003, intent);
				 WeShopReceiverAddressDetailView.getActivity(clickListener.view).finish();
			 }
			 WeShopReceiverAddressDetailView.getProgressDialog(clickListener.view).dismiss();
		}
		catch (Exception exception)
		{
			WeShopReceiverAddressDetailView.getProgressDialog(clickListener.view).dismiss();
			exception.printStackTrace();
			ActionDispatcher.showError(WeShopReceiverAddressDetailView.getActivity(clickListener.view), exception.getMessage(), null);
		}
	}
}
