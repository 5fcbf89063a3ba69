/*
 * On click, if the network check passes, dispatches the product detail's action from the detail
 * page's activity; without a network the click does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class DetailActionClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;
    public DetailActionClickListener(WeShopDetailPageView view) {
        this.view = view;
    }
    @Override
    public final void onClick(View view) {
        if (HashUtil.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(this.view))) {
            ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getProductDetail(this.view).detail.action, null);
        }
    }
}
