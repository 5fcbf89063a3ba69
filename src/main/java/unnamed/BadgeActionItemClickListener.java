/*
 * Passes a tap on a view inside a list row on to the ListView's own item click.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

/**
 * A tap on a row of the home list: the list's item click runs the row's module.
 */
final class BadgeActionItemClickListener implements View.OnClickListener
{
	private ItemAdapter adapter;
	private ActionItem item;

	BadgeActionItemClickListener(ItemAdapter adapter, ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v)
	{
		// v must be a direct child of a ListView. Its position and the adapter's id for it give
		// the list's item listener the same arguments as an ordinary tap.
		ListView list = (ListView) v.getParent();
		int position = list.getPositionForView(v);
		list.performItemClick(v, position, adapter.getItemId(position));
	}
}
