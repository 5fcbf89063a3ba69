/*
 * Captures the entry and its list position when bound; a tap asks WeShopCartView.check to set the
 * entry to the opposite of its current checked state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopCartView;

/**
 * Checks or unchecks a cart entry; the total follows.
 */
class PriceClickListener implements View.OnClickListener
{
	private CartAdapter adapter;
	private CartEntry item;
	private int position;

	PriceClickListener(CartAdapter adapter, CartEntry item, int position)
	{
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		// position is the one captured at bind time.
		WeShopCartView.check(adapter.cartView, position, !item.checked);
	}
}
