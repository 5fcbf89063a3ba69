/*
 * Stand-in for the Baidu location SDK's client, which this build cannot have. It reports the
 * fixes Android's LocationManager gives (the network provider, and GPS when the options open it)
 * to its listeners on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {

	private final LocationManager manager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final LocationListener fixes = new LocationListener() {
		public void onLocationChanged(Location location) {
			deliver(location);
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}
	};

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/** New options take effect at once on a started client. */
	public void setLocOption(LocationClientOption option) {
		this.option = option;
		if (started) {
			manager.removeUpdates(fixes);
			listen();
		}
	}

	public void start() {
		started = true;
		listen();
	}

	public void stop() {
		started = false;
		manager.removeUpdates(fixes);
	}

	public boolean isStarted() {
		return started;
	}

	/** The last fix the providers know comes to the listeners (else the next one does); 1 when the client is not started. */
	public int requestLocation() {
		if (!started)
			return 1;
		Location last = null;
		for (String provider : providers()) {
			Location l = manager.getLastKnownLocation(provider);
			if (l != null && (last == null || l.getTime() > last.getTime()))
				last = l;
		}
		if (last == null)
			return 0;
		final Location fix = last;
		handler.post(new Runnable() {
			public void run() {
				deliver(fix);
			}
		});
		return 0;
	}

	private ArrayList<String> providers() {
		ArrayList<String> providers = new ArrayList<String>();
		providers.add(LocationManager.NETWORK_PROVIDER);
		if (option.openGps)
			providers.add(LocationManager.GPS_PROVIDER);
		return providers;
	}

	private void listen() {
		for (String provider : providers()) {
			if (manager.isProviderEnabled(provider))
				manager.requestLocationUpdates(provider, option.scanSpan, 0, fixes, Looper.getMainLooper());
		}
	}

	private void deliver(Location location) {
		if (!started)
			return;
		for (int i = 0; i < listeners.size(); i++)
			listeners.get(i).onReceiveLocation(new BDLocation(location));
	}
}
