/*
 * Runs on the main thread: shows the status result that ActionRunnable posted on its action view,
 * then marks the view loaded.
 */
package unnamed;

import cn.ralrotra.client3361579.view.ActionView;

final class ActionSuccessRunnable implements Runnable
{
	private ActionRunnable actionTask;
	private ActionList result;

	ActionSuccessRunnable(ActionRunnable actionTask, ActionList result)
	{
		this.actionTask = actionTask;
		this.result = result;
	}

	public final void run()
	{
		this.actionTask.actionView.showResult(this.result);
		
		ActionView.setLoaded(this.actionTask.actionView, true);
	}
}
