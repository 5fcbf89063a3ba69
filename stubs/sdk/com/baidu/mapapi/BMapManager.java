/*
 * Stand-in for the Baidu map SDK's engine manager, which this build cannot have. It checks no key;
 * it tells the listener when the device has no network, as the engine does (error 2, no
 * connection).
 */
package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BMapManager {

	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if ((info == null || !info.isConnected()) && listener != null)
			listener.onGetNetworkState(2);
		return true;
	}
}
