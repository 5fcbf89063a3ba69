/*
 * Worker-thread task that requests the order counts for the user info view. On a successful status
 * it posts an ApplyOrderCountTask to the view's handler, so the badges are updated on that
 * handler's thread. A failed status is reported through the view's showMessage. Any exception,
 * including a failed request, is only printed, and the loading indicator is left as it was.
 */
package unnamed;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.view.WeShopUserInfoView;

public final class LoadOrderCountTask implements Runnable {
    final WeShopUserInfoView userInfoView;

    public LoadOrderCountTask(WeShopUserInfoView weDealUserInfoView) {
        this.userInfoView = weDealUserInfoView;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activityNew = WeShopUserInfoView.getActivity(this.userInfoView);
            // The base URL, page extension and common parameters all come from AppConfig, so the
            // request address changes with that configuration.
            String url = AppConfig.getBaseUrl(activityNew, "");
            // If getBaseUrl returns S and pageExtension is P, the request goes to
            // S/weshop/order/wsordernumber.P?<common params>.
            OrderCountResponse resp = new OrderCountResponse(HttpClient.request(activityNew, url + "/weshop/order/wsordernumber." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activityNew), 0, true, false));
            if (resp.status.success) {
                WeShopUserInfoView.getHandler(this.userInfoView).post(new ApplyOrderCountTask(this, resp));
            } else {
                WeShopUserInfoView.showMessage(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView), resp.status.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
