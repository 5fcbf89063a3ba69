/*
 * On refresh, passes the grid view's current item list to its grid adapter's setItems.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListGridImgTxtView;

public final class GridReloadCallback implements Callback {
	private CListGridImgTxtView view;

	public GridReloadCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	public final void onRefresh() {
		CListGridImgTxtView.getGridAdapter(this.view).setItems(CListGridImgTxtView.getItems(this.view));
	}
}
