/*
 * Runs on a worker thread. It loads an action's response through AppUtils.loadAction using the
 * view's action item fields, stores the response on the view and dismisses the progress dialog. An
 * unsuccessful status is posted to the main thread as ActionSuccessRunnable, and a successful one
 * refreshes the view here. Any exception is posted as ActionErrorRunnable, whose retry path starts
 * loading again.
 */
package unnamed;

import cn.ralrotra.client3361579.view.ActionView;

public final class ActionRunnable implements Runnable
{
	final ActionView actionView;

	public ActionRunnable(ActionView actionView)
	{
		this.actionView = actionView;
	}

	public final void run()
	{
		try
		{
			ActionView.setResponse(this.actionView, AppUtils.loadAction(ActionView.getActivity(this.actionView), ActionView.getActionItem(this.actionView).zid,
					ActionView.getActionItem(this.actionView).actionId, ActionView.getActionItem(this.actionView).sourceId, ActionView.getActionItem(this.actionView).actionParam,
					ActionView.getActionItem(this.actionView), false));

			// 关闭等待对话框
			ActionView.getProgressDialog(this.actionView).dismiss();

			// An unsuccessful status is handed to the main thread to be shown with showResult, and
			// the view is marked loaded there rather than here.
			if (!ActionView.getResponse(this.actionView).status.success)
			{
				final ActionList status = ActionView.getResponse(this.actionView).status;

				// post结果到主线程
				this.actionView.handler.post(new ActionSuccessRunnable(
						this, status));
			}
			else
			{
				// refresh and setLoaded run on this worker thread, not on the main thread.
				ActionView.refresh(this.actionView);

				ActionView.setLoaded(this.actionView, true);
			}
		}
		catch (Exception ex)
		{
			// 关闭等待对话框
			ActionView.getProgressDialog(this.actionView).dismiss();

			// post异常到主线程
			this.actionView.handler.post(new ActionErrorRunnable(
					this, ex));
		}
	}
}
