/*
 * Shows the server's status message after a failed comment submission; SubmitRunnable posts it so
 * the message appears on the UI thread.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopEvaluationView;

final class ShowResultRunnable implements Runnable {
	private SubmitRunnable parent;
	private CommentSendResult result;

	ShowResultRunnable(SubmitRunnable parent, CommentSendResult result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		WeShopEvaluationView.showMessage(parent.submitter.pageView, WeShopEvaluationView.getActivity(parent.submitter.pageView), result.status.message);
	}
}
