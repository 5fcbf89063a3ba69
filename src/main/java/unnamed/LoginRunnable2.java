/*
 * Performs the phone-and-code login on a background thread and reports back through the login
 * view's UI handler. It builds the request URL from the entered phone and code and parses the
 * reply into a LoginResponse. On success it stores the account and the logged-in flag in
 * MyApplication before posting LoginSuccessRunnable. A failed status or any exception posts
 * LoginFailureRunnable.
 */
package unnamed;

import java.net.URLEncoder;

import org.json.JSONObject;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopLoginView;

final class LoginRunnable2 implements Runnable {
    final LoginClickListener2 clickListener;

    LoginRunnable2(LoginClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    public void run() {
        try {
            BaseActivity activity = WeShopLoginView.getBaseActivity(clickListener.loginView);
            String phone = WeShopLoginView.getPhoneInput(clickListener.loginView).getText().toString();
            String code = WeShopLoginView.getCodeInput(clickListener.loginView).getText().toString();
            // Both inputs are URL-encoded as UTF-8, so characters such as '&' or spaces cannot
            // break the query string.
            String url = AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") + AppConfig.getCommonParams(activity);
            LoginResponse response = new LoginResponse(HttpClient.request(activity, url, 0, true, false));
            if (response.status.success) {
            	// The shared login state is set here, before the success runnable is posted and
            	// finishes the login activity.
            	MyApplication.account = response.account;
            	MyApplication.loggedIn = true;
            	WeShopLoginView.getUiHandler(clickListener.loginView).post(new LoginSuccessRunnable(this, response));
            } else {
            	WeShopLoginView.getUiHandler(clickListener.loginView).post(new LoginFailureRunnable(this, response));
            }
        } catch (Exception e) {
            // A request that could not be made is told as a failed load.
            LoginResponse failed = new LoginResponse(new JSONObject());
            failed.status.message = WeShopLoginView.getBaseActivity(clickListener.loginView).getString(R.string.load_failed);
            WeShopLoginView.getUiHandler(clickListener.loginView).post(new LoginFailureRunnable(this, failed));
        }
    }
}
