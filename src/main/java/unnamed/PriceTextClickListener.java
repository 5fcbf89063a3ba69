/*
 * Adds no behaviour of its own: every click is handled by PriceClickListener, given the same
 * adapter, entry and position.
 */
package unnamed;

/**
 * The entry's select button: the same as a tap on its check box.
 */
final class PriceTextClickListener extends PriceClickListener
{
	PriceTextClickListener(CartAdapter adapter, CartEntry item, int position)
	{
		super(adapter, item, position);
	}
}
