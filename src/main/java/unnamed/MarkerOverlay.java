package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import cn.ralrotra.client3361579.MapCardActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * 标记叠加层
 */
public final class MarkerOverlay extends ItemizedOverlay {
	private ArrayList items;
	private CListMapView mapView;
	private TextView titleView;
	/**
	 * One slot per given item, aligned by index with them. Slots for items with an empty latitude or
	 * longitude stay null.
	 */
	private GeoPoint[] points = null;

	/**
	 * 实例化标记新的叠加层
	 * 
	 * @param mapView2 区域地图视图
	 * @param marker 标记
	 * @param items 项目
	 * @param mapView 地图视图
	 */
	public MarkerOverlay(CListMapView mapView2, Drawable marker, ArrayList items,
			MapView mapView) {
		super(marker, mapView);
		this.mapView = mapView2;
		this.items = new ArrayList();
		points = new GeoPoint[items.size()];
		for (int i = 0; i < points.length; i++) {
			// 初始化点坐标
			if (!((BannerItem) (items.get(i))).info.mapItem.latitude
					.equals("")
					&& !((BannerItem) (items.get(i))).info.mapItem.longitude
							.equals("")) {
				// Only items with both coordinates get an OverlayItem, and only they are kept in
				// items, so the overlay index that onTap gets is the item's index there.
				this.items.add(items.get(i));
				points[i] = new GeoPoint(
						(int) (Double
								.parseDouble(((BannerItem) (items
										.get(i))).info.mapItem.latitude) * 1e6),
						(int) (Double.parseDouble((((BannerItem) (items
								.get(i))).info.mapItem.longitude)) * 1e6));
				// Appends to the view's shared list without clearing it.
				CListMapView.getOverlayItems(mapView2).add(
						new OverlayItem(points[i], "", ""));
			}
		}
	}

	/**
	 * 标记单击事件
	 * 
	 * @param index 指定的标记
	 */
	@Override
	protected final boolean onTap(final int index) {
		// Tapping the marker whose popup is already showing runs its action. Tapping any other
		// marker moves the popup to that marker.
		if (CListMapView.getTappedIndex(mapView) == index) {
			// 再次点击已弹出的标记
			BannerItem bm2 = (BannerItem) (items.get(CListMapView
					.getTappedIndex(mapView)));
			// An item with no actions falls through and only consumes the tap.
			if (bm2.actions != null && bm2.actions.size() > 0) {
				// 获取可用的动作项目
				ActionItem abl = (ActionItem) bm2.actions.get(0);
				for (int i = 0; i < bm2.actions.size(); i++) {
					if (((ActionItem) bm2.actions.get(i)).isDefault) {
						abl = (ActionItem) bm2.actions.get(i);
						break;
					}
				}
				if (abl != null) {
					// Reset to -1 before acting, so the next tap on this marker shows the popup
					// again.
					CListMapView.setTappedIndex(mapView, -1);
					// Type 16 opens MapCardActivity with the item's map data; every other type
					// goes through ActionDispatcher.
					if (abl.type == 16) {
						Intent intent = new Intent(CListMapView.getActivity(mapView), MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bn = new Bundle();
						bn.putSerializable("mapitem", bm2.info.mapItem);
						intent.putExtras(bn);
						CListMapView.getActivity(mapView).startActivity(intent);
					} else {
						ActionDispatcher.dispatch(CListMapView.getActivity(mapView), abl, null);
					}
				}
				return true;
			}
		} else {
			// The popup is moved to the tapped marker's point. Its title comes from the item at
			// the same index.
			GeoPoint geo = ((OverlayItem) CListMapView.getOverlayItems(mapView).get(index)).getPoint();
			CListMapView.getMapView().updateViewLayout(
					CListMapView.getPopupView(),
					new MapView.LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT, geo,
							1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			titleView = (TextView) CListMapView.getPopupView().findViewById(
					R.id.cityTitle);
			titleView.setText(((BannerItem) items.get(index)).info.mapItem.title);
			CListMapView.setTappedIndex(mapView, index);
			return true;
		}
		return true;
	}

	/**
	 * 点击地图事件
	 */
	@Override
	public final boolean onTap(final GeoPoint p, final MapView mapView) {
		// 切换隐藏
		CListMapView.getPopupView().setVisibility(View.GONE);
		// The popup is hidden on any map tap, and the default handling still runs afterwards. A tap
		// that hits no marker also forgets the tapped one, so its next tap shows the popup again.
		boolean hit = super.onTap(p, mapView);
		if (!hit)
			CListMapView.setTappedIndex(this.mapView, -1);
		return hit;
	}
}
