/*
 * Shows a list's items as pins on a map and can follow the device's location. init inflates the
 * layout, wires the location overlay, client and button, gives the activity the map's resume,
 * save, destroy, pause and restore hooks, and then starts load on a new thread. load builds the
 * request URL, parses the answer into result and, when there are items, posts MapSetupTask through
 * mapHandler. The helper classes reach the fields through static accessors. mapView and popupView
 * are static, so every caller of getMapView and getPopupView sees the map and popup of whichever
 * instance set them last.
 */
package cn.ralrotra.client3361579.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.HttpClient;
import unnamed.LocationReceiver;
import unnamed.LocationToggleListener;
import unnamed.MapDestroyCallback;
import unnamed.MapListResult;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupTask;
import unnamed.MapViewPauseHandler;
import unnamed.MapViewRestoreHandler;
import unnamed.MarkerOverlay;

/**
 * A list's items as pins on the Baidu map. A first tap on a pin shows its title, a second runs its
 * default action; the location button switches locating on and off, and the map follows each fix.
 */
public class CListMapView extends RelativeLayout {

	/**
	 * Static: each init replaces the map that getMapView returns for everyone.
	 */
	private static MapView mapView;
	private static View popupView;

	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Created along with the view, so its posts run on the thread that constructed the view.
	 */
	private Handler mapHandler = new Handler();
	private MapController mapController;
	private MarkerOverlay overlay;
	private ArrayList overlayItems = new ArrayList();
	private MapListResult result;
	/**
	 * -1 until a pin's index is stored through setTappedIndex.
	 */
	private int tappedIndex = -1;
	private View locationButton;
	private LocationClient locationClient;
	/**
	 * One object for the whole view, handed out by getLocationData so that fixes can be written
	 * into it.
	 */
	private LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private boolean locating;

	public CListMapView(Context context) {
		super(context);
	}

	/** Builds the map and its location button, hooks the map to the screen's life, then loads the items. */
	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		inflate(activity, R.layout.clist_map, this);
		mapView = (MapView) findViewById(R.id.map_view);
		mapController = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		// The location overlay is added to the map's overlays in init, before load starts.
		mapView.getOverlays().add(locationOverlay);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new LocationReceiver(this));
		locationButton = findViewById(R.id.map_location);
		locationButton.setOnClickListener(new LocationToggleListener(this));

		// Each hook holds this view, so the activity's life steps reach the map through these
		// objects.
		activity.callback = new MapResumeCallback(this);
		activity.saveStateCallback = new MapSaveStateCallback(this);
		activity.destroyCallback = new MapDestroyCallback(this);
		activity.pauseHandler = new MapViewPauseHandler(this);
		activity.restoreHandler = new MapViewRestoreHandler(this);

		// The fetch runs on its own thread so the network call stays off the UI thread.
		new Thread(new Runnable() {
			public void run() {
				load();
			}
		}).start();
	}

	/** Fetches the items; the pins go up on the map's thread, a failure shows the server's message. */
	private void load() {
		try {
			// Base URL for the item's host, then the fixed path with the configured extension,
			// then the item's actionParam and the common parameters as the query.
			String url = AppConfig.getBaseUrl(activity, actionItem.host) + "/content/WsMapItems." + AppConfig.pageExtension + "?"
					+ actionItem.actionParam + AppConfig.getCommonParams(activity);
			// cacheTime is passed as is, along with a flag for whether it is zero or more; a
			// negative value gives false.
			result = new MapListResult(HttpClient.request(activity, url, actionItem.cacheTime, actionItem.cacheTime >= 0, false));
			// An answer that succeeds but has no items is treated like a failure and shows the
			// status message.
			if (result.status.success && result.bannerItems.size() > 0)
				mapHandler.post(new MapSetupTask(this));
			else
				ActionDispatcher.showError(activity, result.status.message, result.status);
		} catch (Exception e) {
			AppUtils.log("CListMapView", "items: " + e);
			ActionDispatcher.showError(activity, activity.getString(R.string.load_failed), null);
		}
	}

	/** Locating asks for a fix every 5 s, GPS included. */
	public static void initLocationOption(CListMapView v) {
		// init does not call this; the options take effect only once a caller runs it.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setScanSpan(5000);
		v.locationClient.setLocOption(option);
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static Activity getActivity(CListMapView v) {
		return v.activity;
	}

	public static MapListResult getResult(CListMapView v) {
		return v.result;
	}

	public static Handler getMapHandler(CListMapView v) {
		return v.mapHandler;
	}

	public static MapController getMapController(CListMapView v) {
		return v.mapController;
	}

	public static MarkerOverlay getOverlay(CListMapView v) {
		return v.overlay;
	}

	public static void setOverlay(CListMapView v, MarkerOverlay overlay) {
		v.overlay = overlay;
	}

	public static ArrayList getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static int getTappedIndex(CListMapView v) {
		return v.tappedIndex;
	}

	public static void setTappedIndex(CListMapView v, int index) {
		v.tappedIndex = index;
	}

	public static View getLocationButton(CListMapView v) {
		return v.locationButton;
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView v) {
		return v.locationOverlay;
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating) {
		v.locating = locating;
	}
}
