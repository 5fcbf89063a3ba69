/*
 * Runs on the UI thread after a comment is sent successfully. It shows a submit_ok toast, sets
 * result code 222 on the evaluation activity and finishes it.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopEvaluationView;

final class FinishOkRunnable implements Runnable {
	private SubmitRunnable parent;

	FinishOkRunnable(SubmitRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(parent.submitter.pageView),
				R.string.submit_ok, Toast.LENGTH_SHORT).show();
		// The calling activity receives 222; the order-finish path returns 60235 instead.
		WeShopEvaluationView.getActivity(parent.submitter.pageView).setResult(222);
		WeShopEvaluationView.getActivity(parent.submitter.pageView).finish();
	}
}
