/*
 * Shows the status message of a comment send result as a toast on the detail page, using the
 * page's activity.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

final class ShopInfoRefresher implements Runnable {
	ShopInfoRefresher(SearchTask task, CommentSendResult result) {
		this.task = task;
		this.result = result;
	}

	private SearchTask task;
	private CommentSendResult result;

	@Override
	public final void run() {
		WeShopDetailPageView.showToast(task.listener.view, WeShopDetailPageView.getActivity(task.listener.view), result.status.message);
	}
}
