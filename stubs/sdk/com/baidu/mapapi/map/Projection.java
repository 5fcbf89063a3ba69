/*
 * Stand-in for the Baidu map SDK's projection, which this build cannot have: a flat mapping of
 * degrees to pixels around the map's centre, 256 * 2^zoom pixels for 360 degrees.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Projection {

	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	private double scale() {
		return 256.0 * (1 << mapView.zoom) / 360e6;
	}

	public Point toPixels(GeoPoint point, Point out) {
		if (out == null)
			out = new Point();
		out.x = (int) Math.round(mapView.getWidth() / 2.0 + (point.getLongitudeE6() - mapView.center.getLongitudeE6()) * scale());
		out.y = (int) Math.round(mapView.getHeight() / 2.0 - (point.getLatitudeE6() - mapView.center.getLatitudeE6()) * scale());
		return out;
	}

	public GeoPoint fromPixels(int x, int y) {
		return new GeoPoint((int) Math.round(mapView.center.getLatitudeE6() - (y - mapView.getHeight() / 2.0) / scale()),
				(int) Math.round(mapView.center.getLongitudeE6() + (x - mapView.getWidth() / 2.0) / scale()));
	}

	/** About 111 km a degree. */
	public float metersToEquatorPixels(float meters) {
		return (float) (meters / 111320.0 * 1e6 * scale());
	}
}
