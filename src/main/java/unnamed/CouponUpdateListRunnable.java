/*
 * UI-thread step posted by CouponPageLoadRunnable when coupons exist. It leaves rendering of the
 * merged list to the activity's showCoupons.
 */
package unnamed;

import cn.ralrotra.client3361579.MyCouponActivity;

final class CouponUpdateListRunnable implements Runnable {
	private CouponPageLoadRunnable task;

    CouponUpdateListRunnable(CouponPageLoadRunnable task){
        this.task = task;
    }
    @Override
    public final void run() {
        MyCouponActivity.showCoupons(task.activity);
    }
}
