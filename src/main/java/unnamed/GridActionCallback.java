/*
 * Answers an action callback's reload request by reloading the image-and-text grid view it wraps.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListGridImgTxtView;

public final class GridActionCallback implements ActionCallback {
	private CListGridImgTxtView view;

	public GridActionCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	public final void onReload() {
		CListGridImgTxtView.reload(this.view);
	}
}
