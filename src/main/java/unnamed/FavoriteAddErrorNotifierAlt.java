/*
 * Posted to the detail page's handler by FavoriteToggleTask when the WsUserFavAdd request reports
 * failure; shows the result's status message through showMessage.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

final class FavoriteAddErrorNotifierAlt implements Runnable {
    private FavoriteToggleTask parent;
    private FavoriteResult result;
    FavoriteAddErrorNotifierAlt(FavoriteToggleTask parent, FavoriteResult result) {
        this.parent = parent;
        this.result = result;
    }
    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.parent.listener.view, WeShopDetailPageView.getActivity(this.parent.listener.view), this.result.status.message);
    }
}
