/*
 * Toggles the map's my-location mode, run through the map view's handler after the location button
 * is tapped. Turning it off disables the location layer and compass and shows the off icon.
 * Turning it on does the reverse. It then opens the system location settings if the location
 * service is off, or otherwise moves the camera to the last fix.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MyLocationRunnable implements Runnable {
	private GMapViewClickListener listener;

	MyLocationRunnable(GMapViewClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		if (CListGMapView.isLocating(this.listener.mapView)) {
			CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocationButton(this.listener.mapView).setBackgroundResource(R.drawable.location_off);
			CListGMapView.getMap(this.listener.mapView).getUiSettings().setCompassEnabled(false);
			CListGMapView.setLocating(this.listener.mapView, false);
		} else {
			CListGMapView.getMap(this.listener.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocationButton(this.listener.mapView).setBackgroundResource(R.drawable.location_on);
			CListGMapView.getMap(this.listener.mapView).getUiSettings().setCompassEnabled(true);
			CListGMapView.setLocating(this.listener.mapView, true);
			// The on state is recorded before this check, so the mode stays on even when the user
			// is sent to settings and no camera move happens in this run. The settings screen is
			// started from the map view itself.
			if (!CListGMapView.isLocationServiceEnabled(this.listener.mapView)) {
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				this.listener.mapView.startActivity(intent);
			} else if ((CListGMapView.getLocationClient(this.listener.mapView) != null) && (CListGMapView.getLocationClient(this.listener.mapView).isConnected())
					&& (CListGMapView.getLocationClient(this.listener.mapView).getLastLocation() != null)) {
				// The camera moves only when the location client exists, is connected and has a fix.
				// It zooms to level 14 on the last known fix.
				CListGMapView.getMap(this.listener.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(
						new LatLng(CListGMapView.getLocationClient(this.listener.mapView).getLastLocation().getLatitude(), CListGMapView.getLocationClient(
								this.listener.mapView).getLastLocation().getLongitude()), 14.0F));
			}
		}
	}
}
