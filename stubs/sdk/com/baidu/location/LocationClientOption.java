/*
 * Stand-in for the Baidu location SDK's client options, which this build cannot have: whether GPS
 * is used besides the network, and the time between fixes.
 */
package com.baidu.location;

public class LocationClientOption {

	boolean openGps;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setScanSpan(int millis) {
		this.scanSpan = millis;
	}
}
