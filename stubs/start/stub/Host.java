/*
 * The host's part of a run, on Robolectric standing in for an Android device: the replacement
 * server on 127.0.0.1 with the app pointed at it, the launcher started as Android starts it, a
 * location fix as the device would give one, and the main looper run while the app's threads work.
 */
package stub;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * startServer and pointAt store the server URL under "server" in the "settings" preferences.
 * settle alternates 20 ms of main-looper idling with a 20 ms real sleep, checking the condition
 * after each idle.
 */
public final class Host {

	/**
	 * Starts a fresh replacement server and points the app at it. As Android does for an app that
	 * targets API 12 or lower, AsyncTasks run in a pool rather than one after another.
	 */
	public static AppServer startServer() throws Exception {
		AsyncTask.setDefaultExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		AppServer server = new AppServer(0);
		pointAt(server.url());
		return server;
	}

	public static void pointAt(String url) {
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("server", url).commit();
	}

	/** Starts the app from its launcher intent and gives it a location fix. */
	public static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.23);
		fix.setLongitude(121.47);
		fix.setTime(System.currentTimeMillis());
		Shadows.shadowOf((LocationManager) app.getSystemService(Activity.LOCATION_SERVICE)).simulateLocation(fix);
		return activity;
	}

	/** Runs the main looper until the condition holds; false if ten seconds pass first. */
	public static boolean settle(BooleanSupplier condition) throws InterruptedException {
		return settle(condition, 10000);
	}

	public static boolean settle(BooleanSupplier condition, long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;) {
			// the looper's clock moves with the real one, so delayed work runs in its time
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			if (condition.getAsBoolean())
				return true;
			Thread.sleep(20);
		}
		return false;
	}
}
