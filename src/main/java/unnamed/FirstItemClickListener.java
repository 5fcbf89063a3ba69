/*
 * Opens the URL of the detail page's first shop link through ActionDispatcher. shopLinks must hold
 * at least one item, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class FirstItemClickListener implements View.OnClickListener {
	public FirstItemClickListener(WeShopDetailPageView view) {
		this.view = view;
	}
	
	private WeShopDetailPageView view;
	
	 @Override
	 public final void onClick(View view) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), ((ShopLinkItem)WeShopDetailPageView.getDetailData(this.view).shopLinks.get(0)).url, null);
	}
}
