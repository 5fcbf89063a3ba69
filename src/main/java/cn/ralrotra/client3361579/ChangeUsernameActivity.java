/*
 * Shows the change-username screen by replacing BaseActivity's content with a
 * ChangeUsernameLayout, and exposes a Handler bound to the thread that built the activity through
 * a static getter.
 */
package cn.ralrotra.client3361579;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameLayout;

public class ChangeUsernameActivity extends BaseActivity {

	private Handler handler = new Handler();

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new ChangeUsernameLayout(this, this));
	}
	
}
