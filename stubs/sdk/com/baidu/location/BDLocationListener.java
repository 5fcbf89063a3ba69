/*
 * Stand-in for the Baidu location SDK's listener, which this build cannot have.
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
