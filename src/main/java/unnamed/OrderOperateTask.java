/*
 * The constructor shows a loading dialog at once, the request runs in doInBackground, and
 * onPostExecute dismisses the dialog on every path before reporting. The context must be an
 * Activity for the error path, and a BaseActivity with an actionCallback for the reload.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;

/**
 * Runs an action on an order at the server (244 cancel, 245 confirm receipt; actionParam names
 * the order), then the page that ran it reloads.
 */
public final class OrderOperateTask extends AsyncTask
{
	private Context context;
	private ActionItem actionItem;
	private LoadingDialog loadingDialog;

	public OrderOperateTask(Context context, ActionItem actionItem)
	{
		this.context = context;
		this.actionItem = actionItem;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] args)
	{
		try
		{
			// The query is actionParam followed by Code set to the action's type, then the common
			// parameters; only StatusInfo of the answer is kept.
			return new ActionList(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderOperate."
					+ AppConfig.pageExtension + "?" + actionItem.actionParam + "&Code=" + actionItem.type + AppConfig.getCommonParams(context),
					0, true, false).optJSONObject("StatusInfo"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any failure, network or parsing, becomes null, which onPostExecute reports as a load
			// failure.
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		loadingDialog.dismiss();
		ActionList status = (ActionList) result;
		if (status == null || !status.success)
		{
			// A null result shows the load_failed text; a failed status shows the server's message
			// and passes the status along.
			ActionDispatcher.showError((Activity) context, status == null ? context.getString(R.string.load_failed) : status.message, status);
			return;
		}
		Toast.makeText(context, status.message, Toast.LENGTH_SHORT).show();
		// Success shows the server's message as a toast, then reloads only when the activity has
		// set a callback.
		if (context instanceof BaseActivity && ((BaseActivity) context).actionCallback != null)
		{
			((BaseActivity) context).actionCallback.onReload();
		}
	}
}
