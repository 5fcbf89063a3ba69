/*
 * Stand-in for the Baidu map SDK's overlay, which this build cannot have: something the map draws
 * over itself and offers its taps to.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {

	protected void draw(Canvas canvas, MapView mapView) {
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
