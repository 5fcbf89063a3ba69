/*
 * Requests a login code for the entered phone on a background thread. It URL-encodes the phone
 * into the send-code URL and reads the StatusInfo object of the reply into an ActionList. It posts
 * SendPhoneCodeResultRunnable to the login view's UI handler only on failure.
 */
package unnamed;

import java.net.URLEncoder;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopLoginView;

final class SendPhoneCodeRunnable implements Runnable {
    final SendPhoneCodeClickListener clickListener;

    SendPhoneCodeRunnable(SendPhoneCodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void run() {
        try {
            BaseActivity activity = WeShopLoginView.getBaseActivity(clickListener.loginView);
            String phone = WeShopLoginView.getPhoneInput(clickListener.loginView).getText().toString();
            String url = AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + AppConfig.getCommonParams(activity);
            // optJSONObject returns null when StatusInfo is missing, and the ActionList
            // constructor receives that null as is.
            ActionList actionList = new ActionList(HttpClient.request(activity, url, 0, true, false).optJSONObject("StatusInfo"));
            // Only a failure is reported to the UI thread, as is a request that could not be made.
            // Success posts nothing.
            if (!actionList.success) {
                WeShopLoginView.getUiHandler(clickListener.loginView).post(new SendPhoneCodeResultRunnable(this, actionList));
            }
        } catch (Exception e) {
        	// The exception path builds an ActionList from null and overwrites its message with
        	// load_failed before posting it.
        	ActionList failed = new ActionList(null);
        	failed.message = WeShopLoginView.getBaseActivity(clickListener.loginView).getString(R.string.load_failed);
        	WeShopLoginView.getUiHandler(clickListener.loginView).post(new SendPhoneCodeResultRunnable(this, failed));
        }
    }
}
