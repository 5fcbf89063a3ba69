/*
 * Launcher activity: onCreate wires up the splash, the module list and location updates.
 * LoadContentRunnable, reached through getLoadContentRunnable, runs off the UI thread. It
 * registers the device when no login string is stored, fetches the AppInfo description and waits
 * on a shared CountDownLatch before posting showContent. showContent publishes the description to
 * MyApplication and shows an HTML-mode activity, a WebView home page or a module list. It then
 * handles the splash, a notice the app was opened from and any unseen notice.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.analytics.NdAnalytics;

import cn.ralrotra.push.TuisongService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AppContent;
import unnamed.AppUtils;
import unnamed.DelayedAutoStart;
import unnamed.DownloadStartListener;
import unnamed.FadeOutRunnable;
import unnamed.FocusOnTouchListener;
import unnamed.HideOnTouchListener;
import unnamed.HttpClient;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.LoadErrorRunnable;
import unnamed.LoadIconTask;
import unnamed.MainLocationListener;
import unnamed.MainWebViewClient;
import unnamed.RegisterTask;
import unnamed.SettingStore;
import unnamed.UpdateDialogRunnable;

/**
 * The launcher: a splash with the app's icon while the device registers and the app's description
 * of its modules loads, then the modules as a list or as the app's home page.
 */
public class main extends Activity {

	public static boolean isRegistered;
	/**
	 * Bound to the main looper, so runnables posted from the loading thread run on the UI thread.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Starts at zero and is replaced by each LoadContentRunnable run. Code outside this class
	 * reaches the current latch through getLatch, so it has to read it after the run has set it.
	 */
	private static CountDownLatch latch = new CountDownLatch(0);
	private static boolean pageFinished;

	public ImageLoader imageLoader = new ImageLoader();
	private View splashView;
	private boolean splashShown;
	private AppContent content;
	private ListView listView;
	private AdapterView secondaryListView;
	/**
	 * Cleared here only when the module list is shown; other code sets it through setLoading.
	 */
	private boolean loading;
	private Location location;
	private LocationManager locationManager;
	private MainLocationListener locationListener;
	private SettingStore settingStore;
	private Runnable hideSplashRunnable = new FadeOutRunnable(this);
	private Runnable loadContentRunnable = new LoadContentRunnable();

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static Runnable getHideSplashRunnable(main activity) {
		return activity.hideSplashRunnable;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static AppContent getContent(main activity) {
		return activity.content;
	}

	public static AdapterView getSecondaryListView(main activity) {
		return activity.secondaryListView;
	}

	public static Runnable getLoadContentRunnable(main activity) {
		return activity.loadContentRunnable;
	}

	public static boolean isLoading(main activity) {
		return activity.loading;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	public static void setLocation(main activity, Location location) {
		activity.location = location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static void setPageFinished(boolean finished) {
		pageFinished = finished;
	}

	public static void setSplashShown(main activity, boolean shown) {
		activity.splashShown = shown;
	}

	public static SettingStore getSettingStore(main activity) {
		return activity.settingStore;
	}

	public static boolean isBadgeEnabled(main activity) {
		return activity.content != null && activity.content.showBadge;
	}

	/**
	 * Looks at no more than 100 running services and matches the full class name.
	 */
	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List services = manager.getRunningServices(100);
		for (int i = 0; i < services.size(); i++) {
			if (((ActivityManager.RunningServiceInfo) services.get(i)).service.getClassName().equals(className))
				return true;
		}
		return false;
	}

	/** The device has an account now: the background notices start when they are on. */
	public static void onRegistered(Context context) {
		// The "bgnotification" preference is the switch; when it is unset, the bgnotification
		// string resource being "1" turns it on. The interface_from resource picks the service:
		// "socket" starts TuisongService, and anything else starts CheckNewService.
		if (context.getSharedPreferences("cn.ralrotra.client3361579_preferences", Context.MODE_PRIVATE).getBoolean("bgnotification",
				context.getString(R.string.bgnotification).equals("1")))
			context.startService(new Intent(context,
					context.getString(R.string.interface_from).equals("socket") ? TuisongService.class : CheckNewService.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.main);

		settingStore = new SettingStore(this);
		splashView = findViewById(R.id.splash);
		splashView.setOnTouchListener(new HideOnTouchListener(this));
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(new ItemClickListener(this));

		// An empty string means no login yet, and LoadContentRunnable then registers the device.
		AppConfig.loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");

		locationListener = new MainLocationListener(this);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		List providers = locationManager.getProviders(true);
		for (int i = 0; i < providers.size(); i++) {
			// Requests updates from every enabled provider, at most once a minute and with no
			// minimum distance; onDestroy removes them.
			locationManager.requestLocationUpdates((String) providers.get(i), 60000, 0, locationListener);
		}
		// without a provider the content loads at once, without a location
		if (providers.isEmpty()) {
			locationListener.onProviderDisabled(LocationManager.NETWORK_PROVIDER);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// statisticsId "1" uses NdAnalytics and "2" uses AppUtils tracking, while any other value
		// tracks nothing. onPause ends the same one.
		if (getString(R.string.statisticsId).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.statisticsId).equals("2")) {
			AppUtils.startTracking(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.statisticsId).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.statisticsId).equals("2")) {
			AppUtils.stopTracking(this);
		}
	}

	@Override
	protected void onDestroy() {
		locationManager.removeUpdates(locationListener);
		super.onDestroy();
	}

	/** A second back within two seconds leaves the app. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Other keys keep the default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		if (MyApplication.isExitPending(MyApplication.instance)) {
			MyApplication.instance.exit();
		} else {
			// The first press only arms the exit and posts DelayedAutoStart to run two seconds
			// later. Returning true stops back from finishing this activity.
			MyApplication.setExitPending(MyApplication.instance, true);
			Toast.makeText(this, R.string.exit_tip, Toast.LENGTH_SHORT).show();
			handler.postDelayed(new DelayedAutoStart(MyApplication.instance), 2000);
		}
		return true;
	}

	/** Shows the modules: the home page when the description names one, else the list. */
	private void showContent() {
		// Runs on the UI thread, where LoadContentRunnable posts it. The MyApplication fields make
		// the description available to other screens.
		MyApplication.content = content;
		MyApplication.templateId = content.templateId;
		MyApplication.firstLoginLinkId = content.firstLoginLinkId;
		MyApplication.secondLoginLinkId = content.secondLoginLinkId;
		setTitle(content.title);
		((TextView) findViewById(R.id.tvAppTitle)).setText(content.title);
		((TextView) findViewById(R.id.tvAppTitle2)).setText(content.title);

		// webMode takes precedence over homeUrl, and homeUrl over the list, whatever else the
		// description holds.
		if (content.webMode != null) {
			Intent intent = new Intent(this, HtmlModeActivity.class);
			intent.putExtra("WebModeInfo", content.webMode);
			intent.putExtra("advInfo", content.ad);
			startActivity(intent);
		} else if (content.homeUrl.length() > 0) {
			WebView webView = (WebView) findViewById(R.id.webView);
			webView.getSettings().setJavaScriptEnabled(true);
			// Images from the network are blocked on this WebView, and its client, download
			// listener and touch listener are all given this activity.
			webView.getSettings().setBlockNetworkImage(true);
			webView.setWebViewClient(new MainWebViewClient(this));
			webView.setDownloadListener(new DownloadStartListener(this));
			webView.setOnTouchListener(new FocusOnTouchListener(this));
			webView.loadUrl(content.homeUrl);
		} else {
			// one row per module, the last row becomes "more"
			ArrayList rows = new ArrayList();
			for (int i = 0; i < content.actionGroups.size(); i++) {
				// Every group must hold at least one item, and its first item stands for the
				// module. With 3 groups the list has 4 rows, or 3 when templateId is 26.
				rows.add(((ActionGroup) content.actionGroups.get(i)).items.get(0));
			}
			if (MyApplication.templateId != 26)
				rows.add(new ActionItem());
			listView.setAdapter(new ItemAdapter(this, this, rows));
			// Only the list mode clears loading here.
			loading = false;
		}

		// A splash that was shown fades out after two seconds; otherwise it is hidden at once.
		if (splashShown)
			handler.postDelayed(hideSplashRunnable, 2000);
		else
			splashView.setVisibility(View.GONE);

		// opened from a notice: its page
		if (getIntent().hasExtra("ZhuiType")) {
			ActionItem notice = new ActionItem();
			// Missing extras give 0 and a null title, and the SCID number becomes the string
			// sourceId.
			notice.type = getIntent().getIntExtra("ZhuiType", 0);
			notice.zid = getIntent().getIntExtra("ZhuiID", 0);
			notice.sourceId = String.valueOf(getIntent().getIntExtra("SCID", 0));
			notice.title = getIntent().getStringExtra("NewContent");
			ActionDispatcher.dispatch(this, notice, null);
		}

		// a notice not seen yet
		if (content.notifyId.length() > 0 && !content.notifyId.equals(settingStore.get("NotifyLastID"))) {
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			handler.post(new UpdateDialogRunnable(this, content.notifyUrl, content.notifyMessage, content.notifyId, today));
		}
	}

	/** Registers the device if it has no login, loads the description, then shows it. */
	private final class LoadContentRunnable implements Runnable {
		public void run() {
			// The stored login is read again here rather than taken from AppConfig.loginString, so
			// the choice follows the stored value at run time.
			boolean register = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "").equals("");
			// One count is for the splash icon step and one more for registering, and the thread
			// goes on only when all are counted down. The latch is assigned before RegisterTask is
			// posted, so anything counting down through getLatch sees this one.
			latch = new CountDownLatch(register ? 2 : 1);
			try {
				if (register)
					handler.post(new Runnable() {
						public void run() {
							// Posted, so RegisterTask starts on the UI thread while this thread
							// goes on to fetch the description.
							new RegisterTask(main.this).execute();
						}
					});

				// A blocking request on this thread to the base URL plus
				// /utility/AppInfo.<extension>?DevName=<app_id>, followed by the common
				// parameters.
				final AppContent loaded = new AppContent(HttpClient.request(main.this,
						AppConfig.getBaseUrl(main.this, "") + "/utility/AppInfo." + AppConfig.pageExtension + "?DevName="
								+ getString(R.string.app_id) + AppConfig.getCommonParams(main.this), 0, false, false));
				handler.post(new Runnable() {
					public void run() {
						content = loaded;
						ImageView icon = (ImageView) findViewById(R.id.splashIcon);
						// With no icon address the icon step is counted down at once. Otherwise
						// LoadIconTask gets the icon view and the splash items.
						if (loaded.splash.iconUrl.length() > 0)
							new LoadIconTask(main.this, main.this, icon, loaded.splash.items).execute(new String[] { loaded.splash.iconUrl });
						else
							latch.countDown();
					}
				});
				// Waits for registration and the icon step; if one of the counts is never made,
				// this thread stays blocked.
				latch.await();
				handler.post(new Runnable() {
					public void run() {
						showContent();
					}
				});
			} catch (Exception e) {
				// Any failure, including an interrupted wait, is logged and reported on the UI
				// thread through LoadErrorRunnable, and showContent then does not run.
				AppUtils.log("main", "load failed: " + e);
				handler.post(new LoadErrorRunnable(main.this, e));
			}
		}
	}
}
