/*
 * Holds the adapter and item captured when the cell was bound. A click hands the item's action to
 * ActionDispatcher, with the adapter's activity as the context.
 */
package unnamed;

import android.view.View;

/**
 * Opens a recommended item: runs its action.
 */
final class RecommendClickListener implements View.OnClickListener
{
	private ImageListAdapter2 adapter;
	private RecommendItem item;

	RecommendClickListener(ImageListAdapter2 adapter, RecommendItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v)
	{
		ActionDispatcher.dispatch(this.adapter.activity, this.item.action, null);
	}
}
