/*
 * Stand-in for Google Play services' map controls, which this build cannot have: only the compass
 * switch.
 */
package com.google.android.gms.maps;

public final class UiSettings {
	boolean compass;

	public void setCompassEnabled(boolean enabled) {
		compass = enabled;
	}
}
