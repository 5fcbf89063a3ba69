/*
 * Implementers receive onPriceChanged with an int each time a change is reported.
 */
package unnamed;

/**
 * Told when the count or the choice of a product changes, so that the total follows.
 */
public interface PriceChangeListener
{
	void onPriceChanged(int value);
}
