/*
 * Runnable that asks the activity to reload its coupons through loadCoupons, for whichever caller
 * posts or runs it.
 */
package unnamed;

import cn.ralrotra.client3361579.MyCouponActivity;

public final class CouponRefreshRunnable implements Runnable{
	
	private MyCouponActivity activity;
	
	public CouponRefreshRunnable(MyCouponActivity activity){
		this.activity = activity;
	}

    @Override
    public final void run() {
    	MyCouponActivity.loadCoupons(activity);
    }
}
