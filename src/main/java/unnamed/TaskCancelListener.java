/*
 * When the detail page is destroyed, calls cancel(true) on its detail and cart tasks and
 * interrupts its scroller, skipping any that are null.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class TaskCancelListener implements DestroyCallback {
    private WeShopDetailPageView view;
    public TaskCancelListener(WeShopDetailPageView view) {
        this.view = view;
    }
    @Override
    public final void onDestroy() {
        if (WeShopDetailPageView.getDetailTask(this.view) != null) {
            WeShopDetailPageView.getDetailTask(this.view).cancel(true);
        }
        if (WeShopDetailPageView.getCartTask(this.view) != null) {
            WeShopDetailPageView.getCartTask(this.view).cancel(true);
        }
        if (WeShopDetailPageView.getScroller(this.view) != null) {
            WeShopDetailPageView.getScroller(this.view).interrupt();
        }
    }
}
