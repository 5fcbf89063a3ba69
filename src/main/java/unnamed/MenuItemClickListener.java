/*
 * Forwards a tap on the menu's page entry to the menu bar's menu callback, and does nothing when
 * no callback is set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.BaseMenuBar;

final class MenuItemClickListener implements View.OnClickListener {
	private MenuAdapter adapter;

	MenuItemClickListener(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		if (BaseMenuBar.getMenuCallback(this.adapter.menuBar) != null)
			BaseMenuBar.getMenuCallback(this.adapter.menuBar).onMenuSelected();
	}
}
