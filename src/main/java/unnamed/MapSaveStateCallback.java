package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3361579.view.CListMapView;

/**
 * 地图保存状态回调函数。
 */
public final class MapSaveStateCallback implements SaveStateCallback {
	/**
	 * 实例化地图保存状态回调函数。
	 * 
	 * @param mapView 区域地图视图
	 */
	public MapSaveStateCallback(CListMapView mapView) {

	}

	/**
	 * 处理保存状态。
	 */
	@Override
	public final void onSaveState(Bundle outStatee) {
		// 保存地图的当前状态
		CListMapView.getMapView().onSaveInstanceState(outStatee);
	}
}
