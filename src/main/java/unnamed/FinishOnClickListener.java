/*
 * Cancel handler of the action error dialog: finishes the activity that hosts the action view,
 * reached through the owning ActionErrorRunnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.ActionView;

final class FinishOnClickListener implements DialogInterface.OnClickListener
{
	private ActionErrorRunnable owner;

	FinishOnClickListener(ActionErrorRunnable m1)
	{
		this.owner = m1;
	}

	public final void onClick(DialogInterface d, int w)
	{
		ActionView.getActivity(this.owner.actionTask.actionView).finish();
	}
}
