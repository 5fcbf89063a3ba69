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
            // With no reply prefix, or input that no longer contains it, the stored reply ids are
            // reset to 0 before sending.
            if (WeShopDetailPageView.getReplyPrefix(this.listener.view) == null || WeShopDetailPageView.getCommentEdit(this.listener.view).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.listener.view)) == -1) {
                WeShopDetailPageView.setReplyCommentId(this.listener.view, 0L);
                WeShopDetailPageView.setReplyTargetId(this.listener.view, 0L);
            }
            // Sends the product id, input text, reply ids and shop id, with empty strings for the
            // last two arguments.
            CommentSendResult result = AppUtils.sendComment(WeShopDetailPageView.getActivity(this.listener.view), WeShopDetailPageView.getItemId(this.listener.view), WeShopDetailPageView.getCommentEdit(this.listener.view).getText().toString(), WeShopDetailPageView.getReplyCommentId(this.listener.view), WeShopDetailPageView.getReplyTargetId(this.listener.view), WeShopDetailPageView.getProductDetail(this.listener.view).shopInfo.shopId, "", "");
            if (result.status.success) {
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
            // The exception's message is shown; showMessage shows it on the UI thread.
            WeShopDetailPageView.showMessage(this.listener.view, WeShopDetailPageView.getActivity(this.listener.view), e.getMessage());
        }
    }
}
