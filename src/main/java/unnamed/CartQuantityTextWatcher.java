/*
 * Copies the whole text of one row's field into that item's remark after every edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps what the buyer writes to a shop as that shop's remark.
 */
final class CartQuantityTextWatcher implements TextWatcher
{
	private CartItem item;

	CartQuantityTextWatcher(CartAdapter2 adapter, CartItem item)
	{
		this.item = item;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		// Requires remark to be set on the item first; CartItem's constructor leaves it null.
		item.remark.remark = s.toString();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
}
