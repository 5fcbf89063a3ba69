/*
 * Opens the shop owner's user page by dispatching an action of type 200009 whose parameter is
 * "&hpUid=" plus the owner's user id from the shop info.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class UserHomeClickListener implements View.OnClickListener {
	public UserHomeClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	private WeShopDetailPageView view;

	@Override
	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.type = 200009;
		item.actionParam = "&hpUid=" + WeShopDetailPageView.getDetailData(this.view).shopInfo.userId;
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), item, null);
	}
}
