/*
 * On click, selects the item index fixed at construction on the activity, always passing true as
 * the second argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.BaseActivity;

public final class IndexToggleClickListener
	implements android.view.View.OnClickListener
{

	private BaseActivity activity;
	private int index;

	public IndexToggleClickListener(BaseActivity baseactivity, int i)
	{
		activity = baseactivity;
		index = i;
	}

	public final void onClick(View view)
	{
		activity.selectItem(index, true);
	}
}
