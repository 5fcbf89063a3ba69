/*
 * Refresh callback that hands the gallery view's current page data to its activity through
 * applyPageData.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListGalleryView;

public final class GalleryLoadCallback implements Callback {
	
	private CListGalleryView galleryView;

	public GalleryLoadCallback(CListGalleryView listView) {
		galleryView = listView;
	}

	@Override
	public final void onRefresh() {
		CListGalleryView.getActivity(galleryView).applyPageData(CListGalleryView.getData(galleryView));
	}
}
