/*
 * Refresh callback for the detail page that can start up to two background tasks. The first is a
 * ShopCartCountTask, started when a cart target exists and the config enables the cart. The second
 * is a PageLoadTask3, started while MyApplication.initialized is false. Each task is first stored
 * on the page view and then read back from it to be started, so the running task is always the one
 * the view holds.
 */
package unnamed;

import android.os.Build;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DetailLoader implements Callback {
    private WeShopDetailPageView pageView;
    private DetailConfig config;

    public DetailLoader(WeShopDetailPageView pageView, DetailConfig config) {
        this.pageView = pageView;
        this.config = config;
    }

    @Override
    public final void onRefresh() {
        // Both checks must pass: with a null cart target the count is skipped even when the cart
        // is enabled.
        if (WeShopDetailPageView.getCartTarget(pageView) != null) {
            if (config.options.cartEnabled) {
                WeShopDetailPageView.setCartCountTask(pageView, new ShopCartCountTask(WeShopDetailPageView.getActivity(pageView),
                        WeShopDetailPageView.getCartTarget(pageView), null, false));
                // From API 11, execute() runs tasks one at a time, so each task gets a fresh pool
                // of its own, shut down once it has the task. Older releases use execute().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L,
                            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
                    WeShopDetailPageView.getCartCountTask(pageView).executeOnExecutor(pool);
                    pool.shutdown();
                } else {
                    WeShopDetailPageView.getCartCountTask(pageView).execute();
                }
            }
        }
        // This check is independent of the cart branch, so both tasks can run at the same time.
        if (!MyApplication.initialized) {
            WeShopDetailPageView.setPageLoadTask(pageView, new PageLoadTask3(
                    WeShopDetailPageView.getActivity(pageView)));
            // Uses the same pattern of one pool per task, shut down right after handing over the
            // task, as the cart count above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
                WeShopDetailPageView.getPageLoadTask(pageView).executeOnExecutor(pool);
                pool.shutdown();
            } else {
                WeShopDetailPageView.getPageLoadTask(pageView).execute();
            }
        }
    }
}
