package unnamed;

import android.content.Context;

import cn.ralrotra.client3361579.MyCouponActivity;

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
        	Context context = MyCouponActivity.getAppContext(activity);
            StringBuilder url = new StringBuilder(256);
            url.append(AppConfig.getBaseUrl(context, ""))
                    .append("/weshop/coupon/WsDrawCoupon.json").append("?key=")
                    .append(couponCode).append(AppConfig.getCommonParams(context));

            DrawResponse result = new DrawResponse(HttpClient.request(context, url.toString(),
                    0, true, false));
            if (result.status.success) {
            	MyCouponActivity.getHandler(activity).post(new CouponDrawSuccessRunnable(this, result));
            } else {
            	MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, result));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
