/*
 * Answers a refresh request by telling the full list view that loading has finished.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListFullView;

public final class FullViewReloadCallback implements Callback {
	private CListFullView view;

	public FullViewReloadCallback(CListFullView view) {
		this.view = view;
	}

	public final void onRefresh() {
		CListFullView.onLoadFinished(this.view);
	}
}
