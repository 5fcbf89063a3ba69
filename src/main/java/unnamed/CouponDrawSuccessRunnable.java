/*
 * Handler-side step for a successful draw: it closes the progress dialog opened for the request,
 * then passes the returned info to the activity to display.
 */
package unnamed;

import cn.ralrotra.client3361579.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {
	private CouponDrawRunnable task;
	private DrawResponse result;

    CouponDrawSuccessRunnable(CouponDrawRunnable task, DrawResponse result){
        this.task = task;
        this.result = result;
    }
    @Override
    public final void run() {
    	MyCouponActivity.getProgressDialog(task.activity).dismiss();
    	MyCouponActivity.showDrawResult(task.activity, result.info);
    }
}
