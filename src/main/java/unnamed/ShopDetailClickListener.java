/*
 * Opens the shop's page on a tap. It dispatches an action of type 200010 whose parameter is
 * "&shopId=" followed by the shop id from the detail data.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class ShopDetailClickListener implements View.OnClickListener {
	public ShopDetailClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	private WeShopDetailPageView view;
	@Override
	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.type = 200010;
		item.actionParam = "&shopId=" + WeShopDetailPageView.getDetailData(this.view).shopInfo.shopId;
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), item, null);
	}
}
