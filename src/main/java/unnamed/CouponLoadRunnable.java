/*
 * Background task that fetches the user's coupon list in one request and stores it on the
 * activity. It then posts CouponShowListRunnable or CouponShowEmptyRunnable to the handler,
 * depending on whether any coupons came back.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3361579.MyCouponActivity;

public final class CouponLoadRunnable implements Runnable{
	
	final MyCouponActivity activity;
	
	public CouponLoadRunnable(MyCouponActivity parent){
		activity = parent;
	}
	
    @Override
    public final void run() {
        try {
        	Context context = MyCouponActivity.getContext(activity);
            // 发送HTTP请求
            StringBuilder url = new StringBuilder(256);
            url.append(AppConfig.getBaseUrl(context, ""))
                    .append("/weshop/coupon/wsusercouponlist.json?ft=-2")
                    .append(AppConfig.getCommonParams(context));

            CouponListResponse result = new CouponListResponse(HttpClient.request(context, url.toString(),
                    0, true, false));
            // On an unsuccessful status nothing is posted, so the views keep whatever state they
            // had.
            if (result.status.success) {
            	MyCouponActivity.setCoupons(activity, result.list);
                if (MyCouponActivity.getCoupons(activity) != null && MyCouponActivity.getCoupons(activity).size() > 0) {
                	MyCouponActivity.getHandler(activity).post(new CouponShowListRunnable(this));
                } else {
                	MyCouponActivity.getHandler(activity).post(new CouponShowEmptyRunnable(this));
                }
            }
        } catch (Exception ex) {
            // Network and parse failures are only logged; no UI step is posted.
            ex.printStackTrace();
        }
    }
}
