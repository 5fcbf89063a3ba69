/*
 * Stand-in for Google Play services' location client, which this build cannot have: connected
 * between connect() and disconnect(), its last location is the newest one Android's
 * LocationManager knows.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {
	private final LocationManager manager;
	private boolean connected;

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * Answers even when not connected, whereas the Play services client throws
	 * IllegalStateException.
	 */
	public Location getLastLocation() {
		Location last = null;
		for (String provider : manager.getProviders(true)) {
			Location l = manager.getLastKnownLocation(provider);
			if (l != null && (last == null || l.getTime() > last.getTime()))
				last = l;
		}
		return last;
	}
}
