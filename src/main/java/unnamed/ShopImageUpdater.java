/*
 * Posted once the logo bitmap is ready. It takes the loader's product view and puts result.bitmap
 * into that view's shop logo image.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

/**
 * Shows the shop's logo, once loaded, on the product page.
 */
final class ShopImageUpdater implements Runnable
{
	private ShopImageLoader loader;
	private ImageLoadResult result;

	ShopImageUpdater(ShopImageLoader loader, ImageLoadResult result)
	{
		this.loader = loader;
		this.result = result;
	}

	public final void run()
	{
		WeShopDetailPageView.getShopLogo(loader.view).setImageBitmap(result.bitmap);
	}
}
