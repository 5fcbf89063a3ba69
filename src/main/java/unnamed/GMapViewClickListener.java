/*
 * Toggles the map's my-location mode on a tap by posting the toggle to the map view's handler, not
 * running it inline.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.CListGMapView;

public final class GMapViewClickListener implements View.OnClickListener {
	final CListGMapView mapView;
	
	public GMapViewClickListener(CListGMapView mapView) {
		this.mapView = mapView;
	}

	public final void onClick(View v) {
		this.mapView.handler.post(new MyLocationRunnable(this));
	}
}
