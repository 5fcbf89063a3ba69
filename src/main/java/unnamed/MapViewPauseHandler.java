package unnamed;

import cn.ralrotra.client3361579.view.CListMapView;

/**
 * Pauses the map view held statically by CListMapView; the constructor argument is not kept.
 */
public class MapViewPauseHandler
{

	public MapViewPauseHandler(CListMapView clistmapview)
	{
	}

	public void pauseMap()
	{
		CListMapView.getMapView().onPause();
	}
}
