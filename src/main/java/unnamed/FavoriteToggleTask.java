/*
 * Runs off the UI thread to flip the product's favorite state on the server. If the detail is
 * marked favorited, it calls AppUtils.removeFavorite; otherwise it requests the WsUserFavAdd page
 * itself. On success it changes favoriteCount here and posts an updater to the page's handler; on
 * failure it posts a notifier that shows the status message. The progress dialog shown by
 * FavoriteClickListener is dismissed on every path, including exceptions.
 */
package unnamed;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.view.WeShopDetailPageView;

final class FavoriteToggleTask implements Runnable {
    final FavoriteClickListener listener;
    FavoriteToggleTask(FavoriteClickListener listener) {
        this.listener = listener;
    }
    @Override
    public final void run() {
        try {
            if (WeShopDetailPageView.getProductDetail(this.listener.view).detail.favorited) {
                FavoriteResult result = AppUtils.removeFavorite(WeShopDetailPageView.getActivity(this.listener.view), WeShopDetailPageView.getProductDetail(this.listener.view).detail.itemId, WeShopDetailPageView.getProductDetail(this.listener.view).detail.groupId);
                if (!result.status.success) {
                    WeShopDetailPageView.getHandler(this.listener.view).post(new FavoriteAddErrorNotifier(this, result));
                } else {
                    // The count changes on this thread before the posted updater runs, so the
                    // updater reads the new value.
                    WeShopDetailPageView.getProductDetail(this.listener.view).detail.favoriteCount--;
                    WeShopDetailPageView.getHandler(this.listener.view).post(new FavoriteRemovedUpdater(this, result));
                }
            } else {
                BaseActivity activity = WeShopDetailPageView.getActivity(this.listener.view);
                long itemId = WeShopDetailPageView.getProductDetail(this.listener.view).detail.itemId;
                long groupId = WeShopDetailPageView.getProductDetail(this.listener.view).detail.groupId;
                String baseUrl = AppConfig.getBaseUrl(activity, "");
                StringBuilder url = new StringBuilder(baseUrl);
                // For item 12 in group 3 the URL is the base, then /weshop/item/WsUserFavAdd. plus
                // the page extension, then ?ItemId=12&gid=3, then the common params.
                url.append("/weshop/item/WsUserFavAdd.").append(AppConfig.pageExtension).append("?ItemId=").append(itemId).append("&gid=").append(groupId).append(AppConfig.getCommonParams(activity));
                FavoriteResult result = new FavoriteResult(HttpClient.request(activity, url.toString(), 0, true, false));
                if (!result.status.success) {
                    WeShopDetailPageView.getHandler(this.listener.view).post(new FavoriteAddErrorNotifierAlt(this, result));
                } else {
                    WeShopDetailPageView.getProductDetail(this.listener.view).detail.favoriteCount++;
                    WeShopDetailPageView.getHandler(this.listener.view).post(new FavoriteAddedUpdater(this, result));
                }
            }
            WeShopDetailPageView.getProgressDialog(this.listener.view).dismiss();
        } catch (Exception e) {
            WeShopDetailPageView.getProgressDialog(this.listener.view).dismiss();
            e.printStackTrace();
        }
    }
}
