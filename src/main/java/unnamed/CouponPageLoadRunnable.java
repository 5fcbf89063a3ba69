/*
 * Background task that loads one page of coupons, 20 per page, and merges it into the activity's
 * shared coupon list. It reads the current page from the activity and stores the whole response
 * there. It then updates the paging state from the server's page info before choosing between
 * appending and replacing. The list view's lastPageLoaded flag is set here, and the result is
 * shown through CouponUpdateListRunnable or CouponEmptyStateRunnable on the handler.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3361579.MyCouponActivity;

public final class CouponPageLoadRunnable implements Runnable{
	final MyCouponActivity activity;
	
	public CouponPageLoadRunnable( MyCouponActivity activity ){
		this.activity = activity;
	}

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(activity);
            // 发送HTTP请求
            StringBuilder url = new StringBuilder(256);
            url.append(AppConfig.getBaseUrl(context, ""))
                    .append("/weshop/coupon/wsusercouponlist.json")
                    .append("?&CurrentPage=").append(MyCouponActivity.getCurrentPage(activity))
                    .append("&PageSize=").append(20)
                    .append(AppConfig.getCommonParams(context));

            MyCouponActivity.setCouponResponse(activity, new CouponListResponse(HttpClient.request(context, url.toString(),
                    0, true, false)));
            if (MyCouponActivity.getCouponResponse(activity).status.success) {
                // Without page info, the page counters keep their previous values, and the
                // last-page check below compares those.
                if (MyCouponActivity.getCouponResponse(activity).pageInfo != null) {
                    MyCouponActivity.setTotalPages(activity, MyCouponActivity.getCouponResponse(activity).pageInfo.totalPages);
                    MyCouponActivity.setCurrentPage(activity, MyCouponActivity.getCouponResponse(activity).pageInfo.currentPage);
                }
                if (MyCouponActivity.getCurrentPage(activity) == MyCouponActivity.getTotalPages(activity)) {
                    MyCouponActivity.getListView(activity).lastPageLoaded = true;
                } else {
                    MyCouponActivity.getListView(activity).lastPageLoaded = false;
                }

                // Page 1 replaces the list and later pages append to it. For example, page 2 of 3
                // adds its 20 rows behind the first 20, while a reload of page 1 drops all earlier
                // rows.
                if (MyCouponActivity.getCurrentPage(activity) > 1) {
                    MyCouponActivity.getCoupons(activity).addAll(
                            MyCouponActivity.getCouponResponse(activity).list);
                } else {
                    MyCouponActivity.setCoupons(activity, MyCouponActivity.getCouponResponse(activity).list);
                }

                // Extra entries are appended after the page's rows on every page, including page
                // 1.
                if (MyCouponActivity.getCouponResponse(activity).extraList != null
                        && MyCouponActivity.getCouponResponse(activity).extraList.size() > 0) {
                    MyCouponActivity.getCoupons(activity)
                            .addAll(MyCouponActivity.getCouponResponse(activity).extraList);
                }

                if (MyCouponActivity.getCoupons(activity) != null
                        && MyCouponActivity.getCoupons(activity).size() > 0) {
                    MyCouponActivity.getHandler(activity).post(
                            new CouponUpdateListRunnable(this));
                } else {
                    MyCouponActivity.getHandler(activity).post(
                            new CouponEmptyStateRunnable(this));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
