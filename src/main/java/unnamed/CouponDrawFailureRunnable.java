/*
 * Runs on the activity's handler after a coupon draw fails or throws. It closes the progress
 * dialog and toasts the server's status message, or the exception message that CouponDrawRunnable
 * stored.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.MyCouponActivity;

final class CouponDrawFailureRunnable implements Runnable {
	
	private CouponDrawRunnable task;
	private DrawResponse result;

    CouponDrawFailureRunnable(CouponDrawRunnable task, DrawResponse result){
        this.task = task;
        this.result = result;
    }
    @Override
    public final void run() {
    	MyCouponActivity.getProgressDialog(task.activity).dismiss();
        Toast.makeText(MyCouponActivity.getContext(task.activity),
                result.status.message, Toast.LENGTH_SHORT).show();

    }
}
