/*
 * Runs on the UI thread after the order-finish request succeeds. It shows a submit_ok toast, sets
 * result code 60235 on the evaluation activity and closes it.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopEvaluationView;

final class FinishResultRunnable implements Runnable {
	private SubmitRunnable parent;

	FinishResultRunnable(SubmitRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(parent.submitter.pageView), R.string.submit_ok, Toast.LENGTH_SHORT).show();
		// This code tells the caller that the order-finish path completed, as opposed to 222 from
		// the comment path.
		WeShopEvaluationView.getActivity(parent.submitter.pageView).setResult(60235);
		WeShopEvaluationView.getActivity(parent.submitter.pageView).finish();
	}
}
