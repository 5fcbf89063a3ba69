/*
 * Hides the menu bar's menu on any tap of the view it is attached to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
	private BaseMenuBar menuBar;

	public MenuBarClickListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	public final void onClick(View view) {
		this.menuBar.hideMenu();
	}
}
