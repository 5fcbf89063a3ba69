/*
 * Holds a list's row background and follows its scrolling. It keeps the latest scroll state for
 * getScrollState and passes each scroll position on to scrollListener.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * How a list draws its rows: the background of each row, or 0 for none. Set as the list's scroll
 * listener, it keeps the scroll state and tells scrollListener where the list has scrolled to.
 */
public class AdapterSettings implements AbsListView.OnScrollListener
{
	public int rowBackground;
	public ScrollListener scrollListener;
	private int scrollState;

	public AdapterSettings(int rowBackground)
	{
		this.rowBackground = rowBackground;
	}

	/** 0 when the list rests, above 0 while it is dragged or flung. */
	public int getScrollState()
	{
		return scrollState;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Only stored here; getScrollState returns it.
		this.scrollState = scrollState;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// With no listener set, scroll positions are dropped.
		if (scrollListener != null)
		{
			scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
