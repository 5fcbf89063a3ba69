/*
 * A click only calls notifyDataSetChanged, so every visible row is bound again from the adapter's
 * items; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

/**
 * A tap on an entry's count box binds the rows again, so that the box touched keeps the focus.
 */
final class CartTitleClickListener implements View.OnClickListener
{
	private CartAdapter adapter;

	CartTitleClickListener(CartAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		adapter.notifyDataSetChanged();
	}
}
