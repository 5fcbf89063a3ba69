/*
 * Click handler for a cart entry row that runs the entry's action from the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the product of a cart entry.
 */
final class InfoClickListener implements View.OnClickListener
{
	private CartAdapter adapter;
	private CartEntry item;

	InfoClickListener(CartAdapter adapter, CartEntry item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v)
	{
		// An entry without an action ignores the tap.
		if (item.action != null)
		{
			ActionDispatcher.dispatch(adapter.activity, item.action, null);
		}
	}
}
