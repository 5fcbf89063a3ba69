/*
 * doInBackground loads the address list off the UI thread and turns any exception into null.
 * onPostExecute passes the result to the view only when it is non-null and its status is
 * successful, so a failed reload shows no message at all.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3361579.view.WeShopReceiverAddressMgtView;

/**
 * Loads the user's addresses again and shows them in the address list; on failure the list stays.
 */
public final class ReceiverListReloadTask extends AsyncTask
{
	private WeShopReceiverAddressMgtView view;

	public ReceiverListReloadTask(WeShopReceiverAddressMgtView view)
	{
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		try
		{
			return AppUtils.loadReceiverDetail(WeShopReceiverAddressMgtView.getActivity(view));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		if (result != null && ((ReceiverDetail) result).status.success)
		{
			WeShopReceiverAddressMgtView.setAddressList(view, (ReceiverDetail) result);
		}
	}
}
