/*
 * Runs on the UI thread when removing a comment fails, and shows the result's message in the
 * detail view's message dialog.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

final class ReplyUpdateRunnable implements Runnable {
	private ActionList result;
	private ReplyLoadRunnable loader;
	
	
	ReplyUpdateRunnable(ReplyLoadRunnable loader, ActionList result) {
		this.loader = loader;
		this.result = result;
	}


	@Override
	public void run() {
		WeShopDetailPageView.showMessageDialog(loader.replyItem.adapter.detailView, WeShopDetailPageView.getBaseActivity(this.loader.replyItem.adapter.detailView), this.result.message);
	}
	
	
}
