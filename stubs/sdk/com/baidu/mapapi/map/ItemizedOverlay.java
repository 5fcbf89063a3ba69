/*
 * Stand-in for the Baidu map SDK's marker overlay, which this build cannot have: it draws its
 * marker at each item's point (the marker's bottom centre on the point) and finds the item under
 * a tap.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {

	private final Drawable marker;
	private final ArrayList items = new ArrayList();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(List items) {
		this.items.addAll(items);
	}

	protected boolean onTap(int index) {
		return false;
	}

	/** The topmost item whose marker holds the tapped point gets the tap. */
	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = mapView.getProjection().toPixels(point, null);
		for (int i = items.size() - 1; i >= 0; i--) {
			if (bounds(mapView, i).contains(tap.x, tap.y))
				return onTap(i);
		}
		return false;
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView) {
		for (int i = 0; i < items.size(); i++) {
			Rect bounds = marker.copyBounds();
			marker.setBounds(bounds(mapView, i));
			marker.draw(canvas);
			marker.setBounds(bounds);
		}
	}

	private Rect bounds(MapView mapView, int index) {
		Point p = mapView.getProjection().toPixels(((OverlayItem) items.get(index)).getPoint(), null);
		int w = marker.getBounds().width();
		int h = marker.getBounds().height();
		return new Rect(p.x - w / 2, p.y - h, p.x + w - w / 2, p.y);
	}
}
