/*
 * Handles the login button. It hides the soft keyboard from the code field, then runs
 * LoginRunnable2 on a new thread so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopLoginView;

public final class LoginClickListener2 implements View.OnClickListener {
    final WeShopLoginView loginView;

    public LoginClickListener2(WeShopLoginView loginView) {
        this.loginView = loginView;
    }

    public void onClick(View v) {
    	WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
    	new Thread(new LoginRunnable2(this)).start();
    }
    
}
