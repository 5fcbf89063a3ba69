/*
 * Worker-thread task that sends a coupon code to the draw endpoint and passes the outcome to the
 * activity's handler. All view changes therefore happen in CouponDrawSuccessRunnable or
 * CouponDrawFailureRunnable, not on this thread. Any exception becomes a failure result that
 * carries the exception message, so the progress dialog is still closed.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import cn.ralrotra.client3361579.MyCouponActivity;

import java.net.URLEncoder;

public final class CouponDrawRunnable implements Runnable{
	
	final MyCouponActivity activity;
	private String couponCode;
	
	public CouponDrawRunnable(MyCouponActivity activity, String couponCode){
		this.activity = activity;
		this.couponCode = couponCode;
	}
	
    @Override
    public final void run() {
        try {
        	Context context = MyCouponActivity.getContext(activity);
            StringBuilder url = new StringBuilder(256);
            // The code is URL-encoded because it comes from user input and sits in the query
            // string as the key parameter. The common parameters follow it.
            url.append(AppConfig.getBaseUrl(context, ""))
                    .append("/weshop/coupon/WsDrawCoupon.json").append("?key=")
                    .append(URLEncoder.encode(couponCode)).append(AppConfig.getCommonParams(context));

            DrawResponse result = new DrawResponse(HttpClient.request(context, url.toString(),
                    0, true, false));
            if (result.status.success) {
            	MyCouponActivity.getHandler(activity).post(new CouponDrawSuccessRunnable(this, result));
            } else {
            	MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, result));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failed call closes the progress dialog and tells why, as a refused code does.
            DrawResponse failure = new DrawResponse(new JSONObject());
            failure.status.message = ex.getMessage();
            MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, failure));
        }
    }
}
