/*
 * Answers an action callback's reload request by reloading the full list view it wraps.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListFullView;

public final class FullViewActionCallback implements ActionCallback {
	private CListFullView view;

	public FullViewActionCallback(CListFullView view) {
		this.view = view;
	}

	public final void onReload() {
		CListFullView.reload(this.view);
	}
}
