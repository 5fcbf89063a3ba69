package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3361579.view.CListMapView;

/**
 * Restores the map view held statically by CListMapView from the given bundle; the constructor
 * argument is not kept.
 */
public class MapViewRestoreHandler
{

	public MapViewRestoreHandler(CListMapView clistmapview)
	{
	}

	public void restoreState(Bundle bundle)
	{
		CListMapView.getMapView().onRestoreInstanceState(bundle);
	}
}
