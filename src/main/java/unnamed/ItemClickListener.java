/*
 * Handles clicks on the main list by using the click position as an index into the content's
 * action groups. A group with several items dispatches its first item together with an InnerItem
 * wrapping the whole group, and a one-item group dispatches that item alone. Clicks from the
 * secondary list view, positions past the group count and empty groups do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3361579.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener
{
	private main activity;

	public ItemClickListener(main a)
	{
		this.activity = a;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		if (parent != main.getSecondaryListView(activity))
		{
			// 如果有内部行为项
			if (main.getContent(this.activity).actionGroups.size() > position)
			{
				// 使用多项行为
				if (((ActionGroup) main.getContent(this.activity).actionGroups.get(position)).items.size() > 1)
				{
					InnerItem item2 = new InnerItem(true,
							(ActionGroup) main.getContent(this.activity).actionGroups.get(position), null);

					ActionDispatcher.dispatch(
							this.activity,
							(ActionItem) ((ActionGroup) main.getContent(this.activity).actionGroups.get(position)).items.get(0),
							item2);
				}
				// 使用单项行为
				else if (((ActionGroup) main.getContent(this.activity).actionGroups.get(position)).items.size() == 1)
				{
					ActionDispatcher.dispatch(
							this.activity,
							(ActionItem) ((ActionGroup) main.getContent(this.activity).actionGroups.get(position)).items.get(0),
							null);
				}
			}
		}
	}
}
