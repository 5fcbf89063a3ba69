package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

/**
 * Shows the loading dialog, then runs the approval request on a new thread.
 */
final class ApproveClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final Comment comment;
	final CommentViewHolder holder;

	ApproveClickListener(CommentAdapter adapter, Comment comment, CommentViewHolder holder) {
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		// The dialog is shown and the thread started only when the network is available; the
		// task dismisses the dialog.
		if (HashUtil.isNetworkAvailable(adapter.activity)) {
			WeShopCommentListView.getLoadingDialog(this.adapter.view).show();
			(new Thread(new CommentApprovalTask(this))).start();
		}
	}
}
