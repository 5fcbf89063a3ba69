/*
 * Shows the message from the order-finish reply on the UI thread; SubmitRunnable posts it when the
 * parsed StatusInfo reports no success.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopEvaluationView;

final class ShowStatusRunnable implements Runnable {
	private SubmitRunnable parent;
	private ActionList result;

	ShowStatusRunnable(SubmitRunnable parent, ActionList result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		WeShopEvaluationView.showMessage(parent.submitter.pageView, WeShopEvaluationView.getActivity(parent.submitter.pageView), result.message);
	}
}
