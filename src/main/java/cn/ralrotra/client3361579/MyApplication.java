/*
 * Holds the state the screens share in static fields, along with the list of open activities.
 * Every screen adds itself in onCreate, and the lifecycle callbacks drop it when it is destroyed
 * and record the resumed one as context. exit and shutdown both end the process: exit after
 * finishing every listed screen, and shutdown only when none is open.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;
import android.webkit.CookieSyncManager;

import java.util.ArrayList;

import com.baidu.mapapi.BMapManager;

import unnamed.AppContent;
import unnamed.NetworkStateListener;

/**
 * The application: the state the screens share, the open activities and the way out.
 */
public class MyApplication extends Application {

	public static MyApplication instance;
	/** The activity in front, used as the context of dialogs. */
	public static Activity context;
	public static int templateId;
	public static int shopCartCount;
	public static boolean loggedIn;
	public static boolean initialized;
	public static Object account;
	/** The app's description, once the launcher has loaded it. */
	public static AppContent content;
	public static String firstLoginLinkId;
	public static String secondLoginLinkId;
	public boolean mapPermitted = true;
	private boolean exitPending;
	private ArrayList activities = new ArrayList();

	public static void setExitPending(MyApplication application, boolean exitPending) {
		application.exitPending = exitPending;
	}

	public static boolean isExitPending(MyApplication application) {
		return application.exitPending;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so screens and services can reach the application through instance.
		instance = this;
		// the web views sync their cookies through it
		CookieSyncManager.createInstance(this);
		// The map manager is started once per process with the key from resources, before any
		// screen is created.
		new BMapManager(this).init(getString(R.string.map_key), new NetworkStateListener());
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle state) {
			}

			public void onActivityStarted(Activity activity) {
			}

			public void onActivityResumed(Activity activity) {
				// Updated on every resume, so it always names the last screen that came to the
				// front.
				context = activity;
			}

			public void onActivityPaused(Activity activity) {
			}

			public void onActivityStopped(Activity activity) {
			}

			public void onActivitySaveInstanceState(Activity activity, Bundle state) {
			}

			public void onActivityDestroyed(Activity activity) {
				activities.remove(activity);
			}
		});
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/** Closes every open screen and ends the process. */
	public void exit() {
		// Finishes the screens from the newest to the oldest.
		for (int i = activities.size() - 1; i >= 0; i--) {
			((Activity) activities.get(i)).finish();
		}
		activities.clear();
		Process.killProcess(Process.myPid());
	}

	/** Ends a process that runs only for the background notices; an open screen keeps it. */
	public void shutdown() {
		// Only this list counts: a screen that never called addActivity does not keep the process
		// alive.
		if (activities.isEmpty()) {
			Process.killProcess(Process.myPid());
		}
	}
}
