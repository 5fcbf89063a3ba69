/*
 * Bound to one row position; a click passes the inverse of that row's checked flag to
 * WeShopCartView.check.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopCartView;

/**
 * The check box of a shop's header: checks or unchecks all the shop's entries.
 */
final class CartImageClickListener implements View.OnClickListener
{
	private CartAdapter adapter;
	private int position;

	CartImageClickListener(CartAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		// The flag is read at click time, so each click inverts the current state.
		WeShopCartView.check(adapter.cartView, position, !((CartEntry) adapter.items.get(position)).checked);
	}
}
