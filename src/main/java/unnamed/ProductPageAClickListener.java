/*
 * Login-screen link button that opens the page whose id is held in MyApplication.firstLoginLinkId.
 * A null or empty id only shows a link_not_set toast. Otherwise it dispatches an action with
 * actionId 20, type 10 and that id as sourceId.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopLoginView;

public final class ProductPageAClickListener implements View.OnClickListener {
	private WeShopLoginView loginView;
	
	
	public ProductPageAClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}
	
	
	@Override
	public void onClick(View v) {
		// The null test must come first, since calling equals on a null id would throw.
		if ((MyApplication.firstLoginLinkId == null) || (MyApplication.firstLoginLinkId.equals(""))) {
			Toast.makeText(WeShopLoginView.getBaseActivity(this.loginView), WeShopLoginView.getBaseActivity(this.loginView).getResources().getString(R.string.link_not_set), Toast.LENGTH_SHORT).show();
			return;
		}
		ActionItem action = new ActionItem();
		action.actionId = 20;
		action.type = 10;
		action.sourceId = MyApplication.firstLoginLinkId;
		ActionDispatcher.dispatch(WeShopLoginView.getBaseActivity(this.loginView), action, null);
	}
	
	
}
