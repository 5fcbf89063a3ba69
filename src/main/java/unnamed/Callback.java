/*
 * Implemented by pages that reload their shown contents in onRefresh.
 */
package unnamed;

/**
 * Told when its page shows again, to bring what it shows up to date.
 */
public interface Callback
{
	void onRefresh();
}
