/*
 * Posted by CouponLoadRunnable when the fetched list is null or empty. On the UI thread it hides
 * the list view and shows the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.MyCouponActivity;

final class CouponShowEmptyRunnable implements Runnable{
    private CouponLoadRunnable task;
    
    CouponShowEmptyRunnable(CouponLoadRunnable task){
        this.task = task;
    }
    
    @Override
    public final void run() {
        MyCouponActivity.getListView(task.activity).setVisibility(View.GONE);
        MyCouponActivity.getEmptyView(task.activity).setVisibility(View.VISIBLE);
    }
}
