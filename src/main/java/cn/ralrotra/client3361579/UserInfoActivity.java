/*
 * Titles the screen as the user centre, then has ActionDispatcher.open fill BaseActivity's
 * contentLayout with what it builds for a fresh ActionItem of type 40, matching the parent in both
 * directions.
 */
package cn.ralrotra.client3361579;

import android.os.Bundle;
import android.widget.RelativeLayout;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/**
 * The user centre as a screen of its own, as the account page opens it.
 */
public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle(getString(R.string.user_center), null);
		ActionItem item = new ActionItem();
		item.type = 40;
		ActionDispatcher.open(this, item, -1, null, contentLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}
}
