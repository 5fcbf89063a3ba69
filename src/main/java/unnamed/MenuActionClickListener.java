/*
 * Click handler that hides the menu bar first and then dispatches the item's action from the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * A module entry of the page menu: runs its action.
 */
final class MenuActionClickListener implements View.OnClickListener
{
	private MenuAdapter adapter;
	private ActionItem item;

	MenuActionClickListener(MenuAdapter adapter, ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v)
	{
		this.adapter.menuBar.hideMenu();
		ActionDispatcher.dispatch(this.adapter.activity, this.item, null);
	}
}
