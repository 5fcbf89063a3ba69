/*
 * Posted to the UI handler when submission throws; it shows the exception's message through
 * showMessage. That message can be null for exceptions built without one.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopEvaluationView;

/**
 * 功能：显示错误信息
 * 
 */
final class ShowErrorRunnable implements Runnable {
	private SubmitRunnable parent;
	private Exception error;

	ShowErrorRunnable(SubmitRunnable parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}

	public final void run() {
		WeShopEvaluationView.showMessage(parent.submitter.pageView,
				WeShopEvaluationView.getActivity(parent.submitter.pageView),
				error.getMessage());
	}
}
