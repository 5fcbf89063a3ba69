/*
 * Runs on the loader thread when the city list has no children, and posts CityListErrorRunnable to
 * the address view's handler so that the area error is shown from there.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopReceiverAddressAddView;

final class CityListErrorRelayRunnable implements Runnable {
	final CityListLoadRunnable task;

	CityListErrorRelayRunnable(CityListLoadRunnable cityListLoadTask)
	{
		task = cityListLoadTask;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.getHandler(task.clickListener.view).post(new CityListErrorRunnable(this));
	}
}
