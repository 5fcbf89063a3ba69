/*
 * Runs on the UI thread after a successful login. It shows the response's status message as a
 * short toast, then finishes the activity that hosts the login view.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
    private LoginResponse result;
    private LoginRunnable2 runnable;

    LoginSuccessRunnable(LoginRunnable2 runnable, LoginResponse response) {
        this.runnable = runnable;
        this.result = response;
    }

    public void run() {
		Toast.makeText(WeShopLoginView.getBaseActivity(this.runnable.clickListener.loginView), result.status.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getBaseActivity(this.runnable.clickListener.loginView).finish();
    }
}
