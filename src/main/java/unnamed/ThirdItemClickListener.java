/*
 * Opens the URL of the detail page's third shop link through ActionDispatcher. shopLinks must hold
 * at least three items, or get(2) throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class ThirdItemClickListener implements View.OnClickListener {
	public ThirdItemClickListener(WeShopDetailPageView view) {
		this.view = view;
	}
	
	private WeShopDetailPageView view;
	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), ((ShopLinkItem)WeShopDetailPageView.getDetailData(this.view).shopLinks.get(2)).url, null);
	}
}
