/*
 * Replaces the base screen's content with a map and a location button. Location is read through a
 * play-services LocationClient: it is connected when the screen is created and disconnected when
 * it is destroyed. The button's listener receives this activity and uses the static accessors to
 * reach the map, the client and the locating flag. isLocationServiceEnabled is the check for
 * whether location is on at all.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.GMapViewClickListener;

/**
 * The Google map screen: the map, and a button that switches "my location" on (moving the map to
 * the last fix, or sending the user to the location settings when location is off) and off.
 */
public class CListGMapView extends BaseActivity {

	public Handler handler = new Handler();
	private MapView mapView;
	private View locationButton;
	private LocationClient locationClient;
	private boolean locating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The base layout's content is cleared first, so only the map layout fills it.
		contentLayout.removeAllViews();
		View.inflate(this, R.layout.clist_gmap, contentLayout);
		mapView = (MapView) findViewById(R.id.gmap_view);
		locationButton = findViewById(R.id.gmap_location);
		locationButton.setOnClickListener(new GMapViewClickListener(this));
		locationClient = new LocationClient(this);
		// connect() returns at once and the connection completes later, so a fix may not be ready
		// when the button is first tapped.
		locationClient.connect();
	}

	@Override
	protected void onDestroy() {
		// Disconnected before super.onDestroy, while the activity is still whole.
		locationClient.disconnect();
		super.onDestroy();
	}

	public static boolean isLocationServiceEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Location counts as on if either GPS or the network provider is enabled.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static GoogleMap getMap(CListGMapView v) {
		return v.mapView.getMap();
	}

	public static View getLocationButton(CListGMapView v) {
		return v.locationButton;
	}

	public static LocationClient getLocationClient(CListGMapView v) {
		return v.locationClient;
	}

	public static boolean isLocating(CListGMapView v) {
		return v.locating;
	}

	public static void setLocating(CListGMapView v, boolean locating) {
		v.locating = locating;
	}
}
