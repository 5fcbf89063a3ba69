/*
 * Keeps the BaseActivity frame but replaces its page with a ManageAccountLayout.
 */
package cn.ralrotra.client3361579;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * The account's pages: change the user name or password, log in, the user centre.
 */
public class ManageAccountActivity extends BaseActivity {

	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Drops whatever page the intent built, so only the account layout shows.
		contentLayout.removeAllViews();
		contentLayout.addView(new ManageAccountLayout(this, this));
	}
}
