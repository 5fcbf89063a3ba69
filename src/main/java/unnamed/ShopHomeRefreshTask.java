/*
 * Runnable that calls WeShopShopHomeView.refresh on the given view, on whichever thread or handler
 * it is posted to.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopShopHomeView;

public final class ShopHomeRefreshTask implements Runnable {
    private WeShopShopHomeView view;

    public ShopHomeRefreshTask(WeShopShopHomeView shopHomeView) {
        this.view = shopHomeView;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.refresh(this.view);
    }
}
