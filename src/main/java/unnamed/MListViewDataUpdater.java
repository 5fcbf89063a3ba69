/*
 * Applies the last loaded result to the list view. Later pages are appended to the existing items,
 * and page 1 replaces them. On first use the adapter is created and attached; after that it is
 * given the current item list and notified of the change.
 */
package unnamed;

import cn.ralrotra.client3361579.view.MListView;

public final class MListViewDataUpdater implements Runnable {
  private MListView listView;
  
	public MListViewDataUpdater(final MListView listView)
	{
		this.listView = listView;
	}
	@Override
	public final void run()
	{
		if (MListView.getCurrentPage(listView) > 1)
		{
			MListView.getItems(listView).addAll(MListView.getResult(listView).items);
		}
		else
		{
			MListView.setItems(listView, MListView.getResult(listView).items);
		}
		if (MListView.getAdapter(listView) == null)
		{
			MListView.setAdapter(listView, new MListAdapter(listView,MListView.getActivity(listView), MListView.getAdapterSettings(listView), MListView.getItems(listView)));
			MListView.getListView(listView).setAdapter(MListView.getAdapter(listView));
		}
		else
		{
			// After a page 1 load, the view holds the result's list rather than the one the
			// adapter has, so the adapter must be repointed before it is notified.
			MListView.getAdapter(listView).items=MListView.getItems(listView);
			MListView.getAdapter(listView).notifyDataSetChanged();
		}
	}
}
