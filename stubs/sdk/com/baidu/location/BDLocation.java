/*
 * Stand-in for the Baidu location SDK's fix, which this build cannot have: made from Android's
 * own fix (accuracy as radius, bearing as direction).
 */
package com.baidu.location;

import android.location.Location;

public class BDLocation {

	private final Location location;

	public BDLocation(Location location) {
		this.location = location;
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	public float getRadius() {
		return location.getAccuracy();
	}

	public float getDerect() {
		return location.getBearing();
	}
}
