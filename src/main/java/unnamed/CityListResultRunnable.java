/*
 * Shows the status message of a failed city-list load on the address add view.
 * CityListLoadRunnable posts it to the view's handler along with the CityListInfo whose
 * status.success was false.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopReceiverAddressAddView;

final class CityListResultRunnable implements Runnable {
	private CityListLoadRunnable task;
	private CityListInfo result;

	CityListResultRunnable(CityListLoadRunnable cityListLoadTask, CityListInfo cityListInfo)
	{
		this.task = cityListLoadTask;
		this.result = cityListInfo;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(task.clickListener.view, WeShopReceiverAddressAddView.getActivity(task.clickListener.view), result.status.message);
	}
}
