/*
 * On refresh, resumes the map from CListMapView.getMapView; the view passed to the constructor is
 * not kept.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListMapView;

/**
 * 地图重新开始回调函数。
 */
public final class MapResumeCallback implements Callback {
	/**
	 * 实例化新的地图重新开始回调函数。
	 * 
	 * @param mapView 区域地图视图
	 */
	public MapResumeCallback(CListMapView mapView) {
	}

	/**
	 * 处理回调恢复。
	 */
	@Override
	public final void onRefresh() {
		CListMapView.getMapView().onResume();
	}

}
