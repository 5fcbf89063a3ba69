/*
 * Posted by CouponPageLoadRunnable when the merged coupon list ends up null or empty. On the UI
 * thread it hides the list view and shows the empty view instead.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.MyCouponActivity;

final class CouponEmptyStateRunnable implements Runnable {
    private CouponPageLoadRunnable task;
    
    CouponEmptyStateRunnable(CouponPageLoadRunnable task){
        this.task = task;
    }
    @Override
    public final void run() {
        MyCouponActivity.getListView(task.activity).setVisibility(View.GONE);
        MyCouponActivity.getEmptyView(task.activity).setVisibility(View.VISIBLE);
    }
}
