/*
 * On click, dispatches the shop link from the product detail through ActionDispatcher; unlike the
 * favorite, search and action listeners here, it makes no network check first.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class ShopLinkClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;
    public ShopLinkClickListener(WeShopDetailPageView view) {
        this.view = view;
    }
    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getProductDetail(this.view).shopInfo.shopLink, null);
    }
}
