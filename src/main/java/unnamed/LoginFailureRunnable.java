package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable {
    private LoginResponse result;
    private LoginRunnable2 runnable;

    LoginFailureRunnable(LoginRunnable2 runnable, LoginResponse response) {
        this.runnable = runnable;
        this.result = response;
    }

    public void run() {
		// Shows the server message, or that the request failed, and the login screen stays open for
		// another attempt.
		Toast.makeText(WeShopLoginView.getBaseActivity(this.runnable.clickListener.loginView), result.status.message, Toast.LENGTH_SHORT).show();
    }
    
}
