/*
 * Reload callback that asks the gallery view to reload its current action.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListGalleryView;

public final class GalleryRefreshCallback implements ActionCallback {
	
	private CListGalleryView galleryView;

	public GalleryRefreshCallback(CListGalleryView listView) {
		galleryView = listView;
	}

	@Override
	public final void onReload() {
		CListGalleryView.reload(galleryView);
	}
}
