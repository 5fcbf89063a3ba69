/*
 * Pairs the album view with one click listener, made once at construction and handed that host.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopAlbumView;

/**
 * The camera button of the photo grid.
 */
public final class AlbumHost
{
	final WeShopAlbumView albumView;
	public final View.OnClickListener listener;

	public AlbumHost(WeShopAlbumView albumView)
	{
		this.albumView = albumView;
		listener = new CameraClickListener(this);
	}
}
