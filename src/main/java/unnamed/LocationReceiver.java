/*
 * Receives Baidu location fixes, copies latitude, longitude, radius and direction into the map
 * view's location data, updates the location overlay, refreshes the map and animates to the fix.
 * Points of interest are ignored.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 定位结果接收器
 */
public final class LocationReceiver implements BDLocationListener {
	private CListMapView mapView;
	
	/**
	 * 实例化定位结果接收器
	 * 
	 * @param mapView 区域地图视图
	 */
	public LocationReceiver(CListMapView mapView) {
		this.mapView = mapView;
	}

	/**
	 * 接收定位
	 * 
	 * @param location 位置
	 */
	@Override
	public final void onReceiveLocation(final BDLocation location) {

		// A null fix is dropped, leaving the previous position shown.
		if (location == null) {
			return;
		}
		// 更新定位数据并移动地图到当前位置
		CListMapView.getLocationData(mapView).latitude = location.getLatitude();
		CListMapView.getLocationData(mapView).longitude = location.getLongitude();
		CListMapView.getLocationData(mapView).accuracy = location.getRadius();
		CListMapView.getLocationData(mapView).direction = location.getDerect();
		CListMapView.getLocationOverlay(mapView).setData(
				CListMapView.getLocationData(mapView));
		CListMapView.getMapView().refresh();
		// GeoPoint takes degrees times 1e6 as int, truncated: latitude 30.5 becomes 30500000 and
		// longitude 120.25 becomes 120250000. Message 1 from the map handler is passed to
		// animateTo.
		CListMapView.getMapController(mapView).animateTo(
				new GeoPoint(
						(int) (CListMapView.getLocationData(mapView).latitude * 1e6),
						(int) (CListMapView.getLocationData(mapView).longitude * 1e6)),
				CListMapView.getMapHandler(mapView).obtainMessage(1));
	}

	/**
	 * 接收兴趣点
	 * 
	 * @param location 位置
	 */
	@Override
	public final void onReceivePoi(final BDLocation location) {

	}

}
