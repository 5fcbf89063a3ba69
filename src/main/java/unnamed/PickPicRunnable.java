/*
 * Posted when no album cover exists; it shows the no_album string through the evaluation view's
 * showMessage.
 */
package unnamed;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopEvaluationView;

final class PickPicRunnable implements Runnable {
	private PickPicClickListener parent;

	PickPicRunnable(PickPicClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		WeShopEvaluationView.showMessage(parent.pageView, WeShopEvaluationView.getActivity(parent.pageView),
				WeShopEvaluationView.getActivity(parent.pageView).getString(
						R.string.no_album));
	}
}
