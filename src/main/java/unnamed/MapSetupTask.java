/*
 * Prepares the map for the result's banner items: centres and zooms it, enables clicks and zoom
 * controls, builds a MarkerOverlay with the red pin, adds it and its overlay items to the map, and
 * attaches a hidden popup bubble that MarkerOverlay shows on marker taps.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 地图视图设置任务
 */
public final class MapSetupTask implements Runnable {

	private CListMapView mapView;

	/**
	 * 实例化地图视图设置任务
	 * 
	 * @param mapView 区域地图视图
	 */
	public MapSetupTask(CListMapView mapView) {
		this.mapView = mapView;
	}

	/**
	 * 处理设置视图
	 */
	@Override
	public final void run() {
		// Centred on the first item with both coordinates, as only those get a marker; with none the
		// centre stays. Degrees are scaled by 1e6 to integers, so "31.23" becomes 31230000.
		GeoPoint p = null;
		for (int i = 0; p == null && i < CListMapView.getResult(mapView).bannerItems.size(); i++) {
			MapItem place = ((BannerItem) CListMapView.getResult(mapView).bannerItems.get(i)).info.mapItem;
			// Coordinates are strings; a non-numeric one makes parseDouble throw
			// NumberFormatException, ending the task.
			if (!place.latitude.equals("") && !place.longitude.equals(""))
				p = new GeoPoint((int) (Double.parseDouble(place.latitude) * 1e6), (int) (Double.parseDouble(place.longitude) * 1e6));
		}

		// 设置默认zoom为14
		CListMapView.getMapController(mapView).setZoom(14);
		// 设置地图显示放到到中间
		if (p != null)
			CListMapView.getMapController(mapView).setCenter(p);

		// 设置单击事件有效
		CListMapView.getMapController(mapView).enableClick(true);
		// 显示地图放大缩小
		CListMapView.getMapView().setBuiltInZoomControls(true);
		// 获取地图标记
		Drawable marker = mapView.getResources().getDrawable(
				R.drawable.pin_red);
		// 必须设置边框
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker
				.getIntrinsicHeight());
		
		// The MarkerOverlay constructor fills the map view's overlay item list, so the addItem
		// call below must come after it.
		CListMapView.setOverlay(mapView, new MarkerOverlay(mapView, marker,
				CListMapView.getResult(mapView).bannerItems, CListMapView.getMapView()));
		// 加点到地图上
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
		CListMapView.getOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
		// 刷新地图
		CListMapView.getMapView().refresh();

		// 获取弹出窗口的视图
		CListMapView.setPopupView(CListMapView.getActivity(mapView)
				.getLayoutInflater().inflate(R.layout.boubble_map, null));
		// The popup starts with no geo point; MarkerOverlay's onTap repositions it at the tapped
		// marker.
		CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null,
				0));

		// Hidden until a marker is tapped.
		CListMapView.getPopupView().setVisibility(View.GONE);
	}

}
