/*
 * Row click handler that dispatches the bound item's action through ActionDispatcher. It uses the
 * activity of the adapter's list view and passes no extra argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.MListView;

final class MListItemClickListener implements View.OnClickListener
{
	MListItemClickListener(final MListAdapter adapter, final PersonalCenterItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	private MListAdapter adapter;
	private PersonalCenterItem item;

	@Override
	public final void onClick(final View view)
	{
		ActionDispatcher.dispatch(MListView.getActivity(adapter.listView),this.item.action,null);
	}
}
