/*
 * Keeps the product item bound to the right half of the row. A click dispatches its action, with
 * the adapter's activity as the context.
 */
package unnamed;

import android.view.View;

/**
 * Opens the product of the right half of a shop home row.
 */
final class RightItemClick implements View.OnClickListener
{
	private ShopHomeAdapter adapter;
	private PersonalCenterItem item;

	RightItemClick(ShopHomeAdapter adapter, PersonalCenterItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view)
	{
		ActionDispatcher.dispatch(adapter.activity, item.action, null);
	}
}
