/*
 * Watches which banner is selected in the gallery. It turns touch on the content layout on or off,
 * and starts loading the next page once the last loaded banner is reached.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3361579.view.CListGalleryView;

public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	
	private CListGalleryView galleryView;
	private GalleryData pageData;
	
	public GalleryItemSelectedListener(CListGalleryView listView, GalleryData pageData2) {
		galleryView = listView;
		pageData = pageData2;
	}

	@Override
	public final void onItemSelected(AdapterView adapterView, View view, int position, long Id) {
		// Touch on the content layout is enabled only while the first banner is selected.
		if (position == 0) {
			CListGalleryView.getActivity(galleryView).contentLayout.setTouchable(true);
		} else {
			CListGalleryView.getActivity(galleryView).contentLayout.setTouchable(false);
		}
		// Reaching the last banner of the loaded pages fetches the next page
		if (pageData.banners.size() * CListGalleryView.getPage(galleryView) - 1 == position) {
			// A fetch starts only while pages remain and no load is running. Passing false to
			// setClearOnLoad makes the next page be appended. For example, with 10 banners per
			// page on page 2, position 10 * 2 - 1 = 19 triggers it.
			if (CListGalleryView.getPage(galleryView) < CListGalleryView.getPageCount(galleryView)
					&& ! CListGalleryView.isLoading(galleryView)) {
				CListGalleryView.setClearOnLoad(galleryView, false);
				CListGalleryView.incrementPage(galleryView);
				new Thread(CListGalleryView.getLoadTask(galleryView)).start();
			}
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterView) {}
}
