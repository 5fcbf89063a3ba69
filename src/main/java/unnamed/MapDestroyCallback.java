/*
 * On destroy, stops the map view's location client when it is not null, then destroys the map
 * returned by CListMapView.getMapView, which is static and takes no view.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListMapView;

/**
 * 地图销毁回调函数。
 */
public final class MapDestroyCallback implements DestroyCallback {
	private CListMapView mapView;

	/**
	 * 实例化地图销毁回调函数
	 * 
	 * @param mapView 区域地图视图
	 */
	public MapDestroyCallback(CListMapView mapView) {
		this.mapView = mapView;
	}

	/**
	 * 处理销毁
	 */
	@Override
	public final void onDestroy() {
		// 先处理已经打开的定位
		if (CListMapView.getLocationClient(mapView) != null) {
			CListMapView.getLocationClient(mapView).stop();
		}
		// 销毁地图
		CListMapView.getMapView().destroy();
	}
}
