/*
 * Shows the area-loading error message on the address add view. CityListErrorRelayRunnable posts
 * it to the view's handler, and it reaches the view through the relay's task and that task's click
 * listener.
 */
package unnamed;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopReceiverAddressAddView;

final class CityListErrorRunnable implements Runnable {
	private CityListErrorRelayRunnable step;

	CityListErrorRunnable(CityListErrorRelayRunnable cityListErrorRelayRunnable)
	{
		this.step = cityListErrorRelayRunnable;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(step.task.clickListener.view, WeShopReceiverAddressAddView.getActivity(step.task.clickListener.view), step.task.clickListener.view.getResources().getString(R.string.error_get_area_faild));
	}
}
