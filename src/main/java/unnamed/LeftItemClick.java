/*
 * Click handler that dispatches the item's action from the shop adapter's activity, with no extra
 * argument.
 */
package unnamed;

import android.view.View;

/**
 * Opens the product of the left half of a shop home row.
 */
final class LeftItemClick implements View.OnClickListener
{
	private ShopHomeAdapter adapter;
	private PersonalCenterItem item;

	LeftItemClick(ShopHomeAdapter adapter, PersonalCenterItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view)
	{
		ActionDispatcher.dispatch(adapter.activity, item.action, null);
	}
}
