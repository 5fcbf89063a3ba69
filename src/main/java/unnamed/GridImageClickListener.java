/*
 * Created per grid cell together with its banner, so a tap knows which item to act on.
 */
package unnamed;

import android.view.View;

/**
 * A banner cell of the grid runs its action.
 */
final class GridImageClickListener implements View.OnClickListener
{
	private GridImageAdapter adapter;
	private BannerItem item;

	GridImageClickListener(GridImageAdapter adapter, BannerItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view)
	{
		// Only the first action runs; a banner without actions ignores the tap.
		if (item.actions.size() > 0)
		{
			ActionDispatcher.dispatch(adapter.activity, (ActionItem) item.actions.get(0), null);
		}
	}
}
