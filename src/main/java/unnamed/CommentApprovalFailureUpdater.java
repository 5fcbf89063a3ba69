/*
 * Runs when the approval reply reports failure. It dismisses the loading dialog and shows the
 * server's message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class CommentApprovalFailureUpdater implements Runnable {
	private CommentApprovalTask task;
	private ActionList result;
	
	CommentApprovalFailureUpdater(CommentApprovalTask task, ActionList result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getLoadingDialog(this.task.listener.adapter.view).dismiss();
		Toast.makeText(this.task.listener.adapter.view.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
