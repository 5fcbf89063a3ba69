/*
 * On a tap, dispatches the shop link from the detail data's shop info. Nothing happens while
 * HashUtil reports the network as unavailable.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class ShopLinkClickListener2 implements View.OnClickListener {
	public ShopLinkClickListener2(WeShopDetailPageView view) {
		this.view = view;
	}
	
	private WeShopDetailPageView view;
	@Override
	public final void onClick(View view) {
		if(HashUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view))) {
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getDetailData(this.view).shopInfo.shopLink, null);
		}
	}
}
