package unnamed;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class AutoScrollRunnable implements Runnable {
	private WeShopDetailPageView pageView;

	public AutoScrollRunnable(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	// Moves the gallery one item every three seconds and turns around at either end.
	public final void run() {
		// Loops until its thread is interrupted, so it needs a thread of its own.
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
			int i = WeShopDetailPageView.getGallery(pageView).getSelectedItemPosition();
			WeShopDetailPageView.setScrollFlag(pageView, false);
			if (WeShopDetailPageView.isScrollingBack(pageView)) {
				WeShopDetailPageView.getGallery(pageView).scrollPrevious();
				if (i <= 0) {
					WeShopDetailPageView.setScrollingBack(pageView,
							!WeShopDetailPageView.isScrollingBack(pageView));
				}
			} else {
				WeShopDetailPageView.getGallery(pageView).scrollNext();
				// Position is read before moving. With 4 pictures, the forward run turns back when
				// the selected item was 3.
				if (i >= WeShopDetailPageView.getDetailInfo(pageView).detail.images.size() - 1) {
					WeShopDetailPageView.setScrollingBack(pageView,
							!WeShopDetailPageView.isScrollingBack(pageView));
				}
			}
		}
	}
}
