/*
 * Stand-in for the Baidu map SDK's listener of the map engine's general events (network and key
 * permission), which this build cannot have.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
