/*
 * Fetches the shop logo from the logo URL in the detail data in the background. On a success
 * status it posts ShopImageUpdater to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class ShopImageLoader implements Runnable {
	final WeShopDetailPageView view;

	public ShopImageLoader(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			ImageLoadResult result = AppUtils.loadImage(view.getContext(), WeShopDetailPageView.getDetailData(this.view).shopInfo.logo.url);
			if (result.status.success) {
				WeShopDetailPageView.getHandler(this.view).post(new ShopImageUpdater(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
