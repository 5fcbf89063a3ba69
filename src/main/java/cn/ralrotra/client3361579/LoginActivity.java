/*
 * Shows a LoginLayout in place of the page BaseActivity built from the intent, and keeps its title
 * bar and menu.
 */
package cn.ralrotra.client3361579;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/**
 * Login with a user name and password; answers RESULT_OK once the login is stored.
 */
public class LoginActivity extends BaseActivity {

	/**
	 * Created with the activity on the main thread, so whatever is posted to it runs there.
	 */
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new LoginLayout(this, this));
	}
}
