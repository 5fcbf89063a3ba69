/*
 * Stand-in for the NdAnalytics SDK (usage statistics), which this build cannot have. It keeps
 * the calls the app makes and sends nothing anywhere.
 */
package com.nd.analytics;

import android.content.Context;

public class NdAnalytics {

	public static void onStartSession(Context context) {
	}

	public static void onStopSession(Context context) {
	}
}
