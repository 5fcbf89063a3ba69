/*
 * Applies a finished tracking query to the logistic view, which it reaches through the query's
 * click listener.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopLogisticView;

/**
 * Shows the tracking of the tab picked, or the server's message.
 */
final class LogisticUpdateRunnable implements Runnable
{
	private LogisticQueryRunnable query;
	private LogisticData data;

	LogisticUpdateRunnable(LogisticQueryRunnable query, LogisticData data)
	{
		this.query = query;
		this.data = data;
	}

	@Override
	public final void run()
	{
		if (data.status.success)
		{
			WeShopLogisticView.showTracking(query.clickListener.logisticView, data);
		}
		else
		{
			// On failure, showError receives the status object along with its message.
			ActionDispatcher.showError(WeShopLogisticView.getBaseActivity(query.clickListener.logisticView), data.status.message, data.status);
		}
	}
}
