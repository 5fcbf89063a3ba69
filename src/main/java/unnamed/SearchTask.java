package unnamed;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

/**
 * Sends the input text for the shop on a worker thread and posts the UI follow-up to the view's
 * handler.
 */
final class SearchTask implements Runnable {
    final SearchClickListener listener;
    SearchTask(SearchClickListener listener) {
        this.listener = listener;
    }
    @Override
    public final void run() {
        try {
            // With no keyword, or input that no longer contains it, the stored search coordinates
            // are reset to 0 before sending.
            if (WeShopDetailPageView.getSearchKeyword(this.listener.view) == null || WeShopDetailPageView.getSearchInput(this.listener.view).getText().toString().indexOf(WeShopDetailPageView.getSearchKeyword(this.listener.view)) == -1) {
                WeShopDetailPageView.setSearchLat(this.listener.view, 0L);
                WeShopDetailPageView.setSearchLng(this.listener.view, 0L);
            }
            // Sends the city id, input text, coordinates and shop id, with empty strings for the
            // last two arguments.
            CommentSendResult result = AppUtils.sendComment(WeShopDetailPageView.getActivity(this.listener.view), WeShopDetailPageView.getCityId(this.listener.view), WeShopDetailPageView.getSearchInput(this.listener.view).getText().toString(), WeShopDetailPageView.getLatitude(this.listener.view), WeShopDetailPageView.getLongitude(this.listener.view), WeShopDetailPageView.getShopInfo(this.listener.view).shopRef.shopId, "", "");
            if (result.status.ok) {
                WeShopDetailPageView.getHandler(this.listener.view).post(new SearchHistoryAdder(this, result));
            } else {
                WeShopDetailPageView.getHandler(this.listener.view).post(new ShopInfoRefresher(this, result));
            }
            // The dialog is dismissed after posting, and again on the exception path, so it always
            // closes.
            WeShopDetailPageView.getProgressDialog(this.listener.view).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopDetailPageView.getProgressDialog(this.listener.view).dismiss();
        }
    }
}
