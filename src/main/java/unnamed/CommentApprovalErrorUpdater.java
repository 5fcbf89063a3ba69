/*
 * Runs after the approval request throws, and only dismisses the loading dialog that the approve
 * click showed.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class CommentApprovalErrorUpdater implements Runnable {
	private CommentApprovalTask task;
	
	CommentApprovalErrorUpdater(CommentApprovalTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getLoadingDialog(this.task.listener.adapter.view).dismiss();
	}
}
