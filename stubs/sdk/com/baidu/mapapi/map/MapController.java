/*
 * Stand-in for the Baidu map SDK's map controller, which this build cannot have: it moves the
 * map's centre and zoom at once (no animation) and says when it is done.
 */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public int setZoom(int zoom) {
		mapView.zoom = Math.max(3, Math.min(19, zoom));
		mapView.refresh();
		return mapView.zoom;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.refresh();
	}

	/** Taps reach the overlays only once clicks are enabled. */
	public void enableClick(boolean enabled) {
		mapView.clickEnabled = enabled;
	}

	public void animateTo(GeoPoint point, Message done) {
		setCenter(point);
		if (done != null)
			done.sendToTarget();
	}
}
