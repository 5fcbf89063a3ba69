/*
 * Fetches the level-1 city list on a worker thread started by ReceiverAddressLookupClickListener
 * and acts on the outcome. A failed status posts its server message to the view's handler. A list
 * with children opens a picker screen for a result. A successful list without children posts the
 * area error. The progress dialog shown by the click listener is dismissed on each path, including
 * when an exception is thrown.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.view.WeShopReceiverAddressAddView;

final class CityListLoadRunnable implements Runnable {
	final ReceiverAddressLookupClickListener clickListener;

	CityListLoadRunnable(ReceiverAddressLookupClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
			CityListInfo cityListInfo = AppUtils.getCityList(WeShopReceiverAddressAddView.getActivity(clickListener.view), 1);
			if (!cityListInfo.status.success)
			{
				WeShopReceiverAddressAddView.getHandler(clickListener.view).post(new CityListResultRunnable(this, cityListInfo));
			}
			else if (cityListInfo.hasChildren) {
				Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(clickListener.view), BaseActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("cityListInfo", cityListInfo);
				// The picker starts at level 0 with action type 200005, under request code 60234,
				// which CityPickResultListener checks for.
				bundle.putInt("level", 0);
				intent.putExtras(bundle);
				ActionItem actionItem = new ActionItem();
				actionItem.type = 200005;
				intent.putExtra("ActionItem", actionItem);
				WeShopReceiverAddressAddView.getActivity(clickListener.view).startActivityForResult(intent, 60234);
			}									
			else {
				WeShopReceiverAddressAddView.getHandler(clickListener.view).post(new CityListErrorRelayRunnable(this));
			}
			clickListener.view.progressDialog.dismiss();
		}
		catch (Exception exception)
		{
			clickListener.view.progressDialog.dismiss();
			exception.printStackTrace();
			ActionDispatcher.showError(WeShopReceiverAddressAddView.getActivity(clickListener.view), exception.getMessage(), null);
		}
	}
}
