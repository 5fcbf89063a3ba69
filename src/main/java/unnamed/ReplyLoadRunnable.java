/*
 * Calls AppUtils.removeComment with the clicked comment's id and reports the outcome through the
 * detail view's UI handler. A failed result posts ReplyUpdateRunnable to show its message. Success
 * posts ReplyRemoveRunnable to fade the row and drop it.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

final class ReplyLoadRunnable implements Runnable {
	final ReplyDeleteClickListener replyItem;


	ReplyLoadRunnable(ReplyDeleteClickListener replyItem) {
		this.replyItem = replyItem;
	}


	public void run() {
		try {
			ActionList result = AppUtils.removeComment(WeShopDetailPageView.getBaseActivity(replyItem.adapter.detailView), replyItem.reply.id);
			if (!result.success) {
				WeShopDetailPageView.getUiHandler(replyItem.adapter.detailView).post(new ReplyUpdateRunnable(this, result));
			} else {
				WeShopDetailPageView.getUiHandler(replyItem.adapter.detailView).post(new ReplyRemoveRunnable(this));
			}
		} catch (Exception e) {
			// An exception is printed and its message shown (showMessageDialog shows it on the UI
			// thread).
			e.printStackTrace();
			WeShopDetailPageView.showMessageDialog(replyItem.adapter.detailView, WeShopDetailPageView.getBaseActivity(replyItem.adapter.detailView), e.getMessage());
		}
	}
}
