/*
 * Stand-in for the Baidu map SDK's "my location" data, which this build cannot have.
 */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
