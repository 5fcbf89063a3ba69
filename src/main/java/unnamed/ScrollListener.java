/*
 * The three counts show when the last row is on screen: for example, first 15 plus visible 5
 * reaches total 20.
 */
package unnamed;

/**
 * Told where a list has scrolled to, to load its next page at the bottom.
 */
public interface ScrollListener
{
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
