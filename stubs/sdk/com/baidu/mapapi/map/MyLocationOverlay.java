/*
 * Stand-in for the Baidu map SDK's "my location" overlay, which this build cannot have: a dot at
 * the location it was given, its accuracy as a ring; the compass is only a flag here.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {

	private LocationData data;
	private boolean compass;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyLocationOverlay(MapView mapView) {
		paint.setColor(0xFF1E88E5);
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView) {
		if (data == null)
			return;
		Point p = mapView.getProjection().toPixels(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)), null);
		paint.setAlpha(60);
		canvas.drawCircle(p.x, p.y, Math.max(12, data.accuracy * mapView.getProjection().metersToEquatorPixels(1)), paint);
		paint.setAlpha(255);
		canvas.drawCircle(p.x, p.y, 10, paint);
	}
}
