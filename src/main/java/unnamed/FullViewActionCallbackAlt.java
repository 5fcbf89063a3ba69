/*
 * Does the same as FullViewActionCallback: each reload request reloads the wrapped full list view.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListFullView;

public final class FullViewActionCallbackAlt implements ActionCallback {
	private CListFullView view;

	public FullViewActionCallbackAlt(CListFullView view) {
		this.view = view;
	}

	public final void onReload() {
		CListFullView.reload(this.view);
	}
}
