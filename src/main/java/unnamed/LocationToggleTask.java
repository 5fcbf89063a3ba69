/*
 * Flips the map view's locating flag and applies the new state: when on it starts the location
 * client if needed, applies location options, requests a fix, enables the compass and shows the on
 * button; when off it stops a started client, disables the compass and shows the off button.
 */
package unnamed;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CListMapView;

/**
 * 定位任务
 */
final class LocationToggleTask implements Runnable {
	private LocationToggleListener listener;

	/**
	 * 实例化定位任务
	 * 
	 * @param listener 定位监听器
	 */
	LocationToggleTask(LocationToggleListener listener) {
		this.listener = listener;
	}

	/**
	 * 处理切换
	 */
	@Override
	public final void run() {
		// The flag is flipped first and read back, so the branch below follows the new state.
		CListMapView.setLocating(listener.mapView, !CListMapView.isLocating(listener.mapView));

		if (CListMapView.isLocating(listener.mapView)) {
			if (!CListMapView.getLocationClient(listener.mapView).isStarted()) {
				// 开始定位
				CListMapView.getLocationClient(listener.mapView).start();
			}
			CListMapView.initLocationOption(listener.mapView);
			// 请求当前位置
			CListMapView.getLocationClient(listener.mapView).requestLocation();
			CListMapView.getLocationOverlay(listener.mapView).enableCompass();
			CListMapView.getLocationButton(listener.mapView).setBackgroundResource(
					R.drawable.location_on);
		} else {
			// 如果定位正在开始，那么禁止掉
			if (CListMapView.getLocationClient(listener.mapView).isStarted()) {
				CListMapView.getLocationClient(listener.mapView).stop();
			}
			CListMapView.getLocationOverlay(listener.mapView).disableCompass();
			CListMapView.getLocationButton(listener.mapView).setBackgroundResource(
					R.drawable.location_off);
		}
	}
}
