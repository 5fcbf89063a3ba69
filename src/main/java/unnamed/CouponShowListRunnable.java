/*
 * Posted by CouponLoadRunnable after a non-empty fetch. It makes the list visible, hides the empty
 * view and binds the activity's coupon list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.MyCouponActivity;

final class CouponShowListRunnable implements Runnable {
	
    private CouponLoadRunnable task;
    
    CouponShowListRunnable(CouponLoadRunnable task){
        this.task = task;
    }
    
    @Override
    public final void run() {
        MyCouponActivity.getListView(task.activity).setVisibility(View.VISIBLE);
        MyCouponActivity.getEmptyView(task.activity).setVisibility(View.GONE);
        // A new CouponAdapter is built on every run, wrapping whatever list is stored on the
        // activity at that moment.
        MyCouponActivity.getListView(task.activity).setAdapter(
                new CouponAdapter(
                		task.activity,
                    MyCouponActivity.getContext(task.activity),
                    MyCouponActivity.getCoupons(task.activity)));
    }
}
