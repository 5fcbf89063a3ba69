/*
 * Opens the shop link from the detail data through ActionDispatcher, but only when HashUtil
 * reports the network as available. Otherwise the tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class ShopLinkBackupClickListener implements View.OnClickListener {
	public ShopLinkBackupClickListener(WeShopDetailPageView view) {
		this.view= view;
	}

	private WeShopDetailPageView view;
	@Override
	public final void onClick(View view) {
		if(HashUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view))) {
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetailData(this.view).shopInfo.shopLink, null);
		}	
	}
}
