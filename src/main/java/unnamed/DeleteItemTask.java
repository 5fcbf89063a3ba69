/*
 * Third step of the delete chain: on a worker thread it sends the removal request and reports the
 * outcome. The item and adapter are reached through the confirm and click listeners that started
 * it.
 */
package unnamed;

import android.app.Activity;

import cn.ralrotra.client3361579.R;

/**
 * Removes a favourite on the server; once it is gone there, its row goes too.
 */
final class DeleteItemTask implements Runnable
{
	final DeleteConfirmListener confirmListener;

	DeleteItemTask(DeleteConfirmListener confirmListener)
	{
		this.confirmListener = confirmListener;
	}

	public final void run()
	{
		// The adapter's context must be an Activity, both for runOnUiThread and for the error
		// dialogs.
		Activity activity = (Activity) confirmListener.deleteAction.adapter.context;
		BannerItem item = confirmListener.deleteAction.item;

		try
		{
			StringBuilder url = new StringBuilder(AppConfig.getBaseUrl(activity, ""));
			// The item and group ids go into the query, followed by the common parameters.
			url.append("/weshop/item/WsUserFavDel.").append(AppConfig.pageExtension).append("?ItemId=").append(item.itemId).append("&gid=")
					.append(item.groupId).append(AppConfig.getCommonParams(activity));
			// Only the StatusInfo part of the reply decides success.
			ActionList status = new ActionList(HttpClient.request(activity, url.toString(), 0, true, false).optJSONObject("StatusInfo"));

			if (status.success)
			{
				// The row is removed on the UI thread, since adapters may only change there.
				activity.runOnUiThread(new RemoveItemRunnable(this));
			}
			else
			{
				ActionDispatcher.showError(activity, status.message, status);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ActionDispatcher.showError(activity, activity.getString(R.string.load_failed), null);
		}
	}
}
