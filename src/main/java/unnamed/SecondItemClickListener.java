/*
 * Opens the URL of the detail page's second shop link through ActionDispatcher. shopLinks must
 * hold at least two items, or get(1) throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class SecondItemClickListener implements View.OnClickListener {
	public SecondItemClickListener(WeShopDetailPageView view) {
		this.view = view;
	}
	
	private WeShopDetailPageView view;
	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), ((ShopLinkItem)WeShopDetailPageView.getDetailData(this.view).shopLinks.get(1)).url, null);
	}
}
