/*
 * On click, posts a LocationToggleTask to the map handler so the toggle runs on that handler's
 * thread instead of inside the click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.CListMapView;

/**
 * 定位切换监听器
 */
public final class LocationToggleListener implements View.OnClickListener {
	final CListMapView mapView;
	
	/**
	 * 实例化定位切换监听器
	 * @param mapView 区域地图视图
	 */
	public LocationToggleListener(CListMapView mapView) {
		this.mapView = mapView;
	}

	/**
	 * 处理单击
	 */
	@Override
	public final void onClick(final View view) {
		CListMapView.getMapHandler(mapView).post(new LocationToggleTask(this));
	}
}
