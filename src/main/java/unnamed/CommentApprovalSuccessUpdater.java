/*
 * Runs when the approval reply reports success. It dismisses the loading dialog, adds one to the
 * comment's count, updates the row label and toasts the server message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopCommentListView;

final class CommentApprovalSuccessUpdater implements Runnable {
	private CommentApprovalTask task;
	private ActionList result;
	
	CommentApprovalSuccessUpdater(CommentApprovalTask task, ActionList result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getLoadingDialog(this.task.listener.adapter.view).dismiss();
		 // The count is raised on the comment object itself, so a later rebind in getItemView
		 // shows the new number too.
		 this.task.listener.comment.replyCount++;
		 this.task.listener.holder.approveText.setText(this.task.listener.adapter.activity.getResources().getString(R.string.comment_approve) + " " + this.task.listener.comment.replyCount);
		 Toast.makeText(this.task.listener.adapter.view.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
