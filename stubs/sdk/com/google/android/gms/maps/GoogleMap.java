/*
 * Stand-in for Google Play services' map, which this build cannot have: it keeps the camera and
 * the "my location" switch, and has its view redraw when they change.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
	private final View view;
	private final UiSettings settings = new UiSettings();
	LatLng target = new LatLng(0, 0);
	float zoom = 2;
	boolean myLocation;

	GoogleMap(View view) {
		this.view = view;
	}

	public UiSettings getUiSettings() {
		return settings;
	}

	/**
	 * Checks no location permission, whereas Play services' map throws SecurityException when it
	 * is missing.
	 */
	public void setMyLocationEnabled(boolean enabled) {
		myLocation = enabled;
		view.invalidate();
	}

	public void animateCamera(CameraUpdate update) {
		target = update.target;
		zoom = update.zoom;
		view.invalidate();
	}
}
