/*
 * Sends the add-address form to the server on a worker thread started by
 * ReceiverAddressSaveClickListener. Outside edit mode it builds a WsReceiverAdd request URL from
 * the receiver info and parses a SaveResult. In edit mode it calls AppUtils.saveReceiver instead.
 * On success the activity finishes with the receiver info attached, using result code 10003 for a
 * new address and 10001 for an edit. On failure the server message is posted to the view's
 * handler, and the progress dialog is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverAddressSubmitRunnable implements Runnable {
	final ReceiverAddressSaveClickListener clickListener;

	ReceiverAddressSubmitRunnable(ReceiverAddressSaveClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
			if (!WeShopReceiverAddressAddView.isEditMode(clickListener.view)) {
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(clickListener.view);
				ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(clickListener.view);
				// The typed fields pass through URLEncoder.encode, e.g. "12 Road" becomes
				// "12+Road". isDefault is appended as "true" or "false".
				String url = AppConfig.getBaseUrl(activity, "") + 
				"/weshop/user/WsReceiverAdd." + 
				AppConfig.pageExtension + 
				"?Province=" + 
				receiverInfo.provinceId + 
				"&City=" + 
				receiverInfo.cityId + 
				"&District=" + 
				receiverInfo.districtId + 
				"&postCode=" + 
				URLEncoder.encode(receiverInfo.postCode) + 
				"&address=" + 
				URLEncoder.encode(receiverInfo.address) + 
				"&receiverName=" + 
				URLEncoder.encode(receiverInfo.receiverName) + 
				"&mobileNumber=" + 
				URLEncoder.encode(receiverInfo.mobileNumber) + 
				"&areaCode=" + 
				URLEncoder.encode(receiverInfo.areaCode) + 
				"&phoneNumber=" + 
				URLEncoder.encode(receiverInfo.phoneNumber) + 
				"&phoneExt=" + 
				URLEncoder.encode(receiverInfo.phoneExt) + 
				"&IsDefault=" + 
				receiverInfo.isDefault + 
				AppConfig.getCommonParams(activity);

				SaveResult saveResult = new SaveResult(HttpClient.request(activity, url, 0, true, false));
				// Only a new address gets an id, taken from the reply's receiverId, before the
				// info is returned to the caller.
				if (saveResult.result.success) {
					Intent intent = new Intent();
					WeShopReceiverAddressAddView.getReceiverInfo(clickListener.view).id = saveResult.receiverId;
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(clickListener.view));
					WeShopReceiverAddressAddView.getActivity(clickListener.view).setResult(10003, intent);
					WeShopReceiverAddressAddView.getActivity(clickListener.view).finish();
				}
				else {
					WeShopReceiverAddressAddView.getHandler(clickListener.view).post(new ReceiverAddressSubmitFailRunnable(this, saveResult));
				}
			}
			else {
				ActionList actionList = AppUtils.saveReceiver(WeShopReceiverAddressAddView.getActivity(clickListener.view), WeShopReceiverAddressAddView.getReceiverInfo(clickListener.view));
				if (actionList.success) {
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(clickListener.view));
					WeShopReceiverAddressAddView.getActivity(clickListener.view).setResult(10001, intent);
					WeShopReceiverAddressAddView.getActivity(clickListener.view).finish();
				}
				else {
					WeShopReceiverAddressAddView.getHandler(clickListener.view).post(new ReceiverAddressSubmitResultRunnable(this, actionList));
				}
			}						
			// This dismissal runs after finish() on success too, so the dialog closes whichever
			// branch ran.
			clickListener.view.progressDialog.dismiss();
		}
		catch (Exception exception)
		{
			// A thrown request dismisses the dialog, prints the trace and shows the exception
			// message as an error.
			clickListener.view.progressDialog.dismiss();
			exception.printStackTrace();
			ActionDispatcher.showError(WeShopReceiverAddressAddView.getActivity(clickListener.view), exception.getMessage(), null);
		}
	}
}
