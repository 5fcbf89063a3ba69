/*
 * Merges freshly loaded gallery data into the view's banner or image list. It either clears both
 * lists or strips their trailing footer entries. It then sets up the header and appends the new
 * banners, or, if the page has none, the new images. Page 1 installs a new adapter, and later
 * pages re-point the existing one. Last, it hands the page data to the activity and clears the
 * loading flag.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryUpdateTask implements Runnable {
	private CListGalleryView galleryView;

	public GalleryUpdateTask(CListGalleryView listView) {
		galleryView = listView;
	}

	@Override
	public final void run() {
		int count = 0;
		
		// When shouldClear reports true, both lists are emptied before the new page is added.
		// Otherwise the lists are kept and only their footer items are removed.
		if (CListGalleryView.shouldClear(galleryView)) {
			CListGalleryView.getBannerItems(galleryView).clear();
			CListGalleryView.getImageItems(galleryView).clear();
		} else {
			// Drop the trailing footer entries before appending the new page
			if (CListGalleryView.getBannerItems(galleryView).size() > 0 && CListGalleryView.getBannerItems(galleryView).get(CListGalleryView.getBannerItems(galleryView).size() - 1) instanceof BannerFooterItem) {
				CListGalleryView.getBannerItems(galleryView).remove(CListGalleryView.getBannerItems(galleryView).size() - 1);
				// With a single page, the adapter is re-pointed and notified at once, so the
				// removed footer disappears from the gallery.
				if (CListGalleryView.getPageCount(galleryView) == 1) {
					BannerAdapter adapter;
					adapter = (BannerAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
					adapter.items = CListGalleryView.getBannerItems(galleryView);
					adapter.notifyDataSetChanged();
				}
			}
			if (CListGalleryView.getImageItems(galleryView).size() > 0 && CListGalleryView.getImageItems(galleryView).get(CListGalleryView.getImageItems(galleryView).size() - 1) instanceof ImageFooterItem) {
				CListGalleryView.getImageItems(galleryView).remove(CListGalleryView.getImageItems(galleryView).size() - 1);
				if (CListGalleryView.getPageCount(galleryView) == 1) {
					ThumbnailAdapter adapter2 = (ThumbnailAdapter)CListGalleryView.getGallery(galleryView).getAdapter();
					adapter2.items = CListGalleryView.getImageItems(galleryView);
					adapter2.notifyDataSetChanged();
				}
			}
		}
		
		// If items are still present the header is updated in place. If both lists are empty it is
		// initialized from the new header items.
		if (CListGalleryView.getBannerItems(galleryView).size() > 0 || CListGalleryView.getImageItems(galleryView).size() > 0) {
			CListGalleryView.updateHeader(galleryView, CListGalleryView.getData(galleryView).headerItems);
		} else {
			galleryView.initHeader(CListGalleryView.getData(galleryView).headerItems);
		}
				
		// Banners take precedence. The image list is filled only when the loaded page has no
		// banners at all.
		if (CListGalleryView.getData(galleryView).banners.size() > 0) {
			for (BannerItem banneritem : (ArrayList<BannerItem>) CListGalleryView.getData(galleryView).banners) {
				CListGalleryView.getBannerItems(galleryView).add(banneritem);
			}
			
			int count2 = CListGalleryView.getData(galleryView).pageInfo.pageCount;
			CListGalleryView.getPage(galleryView);
			// Pages after the first reuse the gallery's adapter, swap in the list and notify it.
			// Any exception raised there, for example a failed cast when the gallery holds the
			// other adapter type, is caught and ignored. Page 1 gets a new BannerAdapter, whose
			// constructor picks up the banner list.
			if (CListGalleryView.getPage(galleryView) > 1) {
				try {
					BannerAdapter adapter = (BannerAdapter) CListGalleryView.getGallery(galleryView).getAdapter();
					adapter.items = CListGalleryView.getBannerItems(galleryView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {}
			} else {
				CListGalleryView.getGallery(galleryView).setAdapter(new BannerAdapter(galleryView, CListGalleryView.getActivity(galleryView)));
			}
			
			
		} else if (CListGalleryView.getData(galleryView).images.size() > 0) {
			for (ImageItem imageitem : (ArrayList<ImageItem>) CListGalleryView.getData(galleryView).images) {
				CListGalleryView.getImageItems(galleryView).add(imageitem);
			}
			
			count = CListGalleryView.getData(galleryView).pageInfo.pageCount;
			CListGalleryView.getPage(galleryView);
			// This mirrors the banner branch: later pages re-point the ThumbnailAdapter, and page
			// 1 installs a new one.
			if (CListGalleryView.getPage(galleryView) > 1) {
				try {
					ThumbnailAdapter adapter2 = (ThumbnailAdapter)CListGalleryView.getGallery(galleryView).getAdapter();
					adapter2.items = CListGalleryView.getImageItems(galleryView);
					adapter2.notifyDataSetChanged();
				} catch (Exception e) {}
			} else {
				CListGalleryView.getGallery(galleryView).setAdapter(new ThumbnailAdapter(galleryView, CListGalleryView.getActivity(galleryView)));
			}
		}
		
		// The loading flag is cleared only after the activity has the data, which lets
		// GalleryItemSelectedListener start the next page.
		CListGalleryView.getActivity(galleryView).applyPageData(CListGalleryView.getData(galleryView));
		CListGalleryView.setLoading(galleryView, false);
	}
}
