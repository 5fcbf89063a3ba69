/*
 * doInBackground returns the cached MyApplication.content when present and otherwise fetches
 * AppInfo for this app's id. onPostExecute, on the UI thread, stores the result and copies its
 * template and login link ids into MyApplication's static fields.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.R;

/**
 * Loads the app's description for a page opened before the launcher loaded it (from a notice or a
 * link), so that the page's links to modules and the account find it.
 */
public final class PageLoadTask3 extends AsyncTask
{
	private BaseActivity activity;

	public PageLoadTask3(BaseActivity activity)
	{
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] params)
	{
		// Skips the request when an earlier load already stored the description.
		if (MyApplication.content != null)
		{
			return MyApplication.content;
		}

		try
		{
			return new AppContent(HttpClient.request(activity, AppConfig.getBaseUrl(activity, "") + "/utility/AppInfo."
					+ AppConfig.pageExtension + "?DevName=" + activity.getString(R.string.app_id) + AppConfig.getCommonParams(activity), 0,
					false, false));
		}
		catch (Exception e)
		{
			// Failure is only logged; the null result leaves MyApplication untouched.
			AppUtils.log("PageLoadTask3", "load failed: " + e);
			return null;
		}
	}

	protected final void onPostExecute(Object result)
	{
		if (result != null)
		{
			AppContent content = (AppContent) result;
			MyApplication.content = content;
			MyApplication.templateId = content.templateId;
			MyApplication.firstLoginLinkId = content.firstLoginLinkId;
			MyApplication.secondLoginLinkId = content.secondLoginLinkId;
			// Set last, after the fields it stands for are filled.
			MyApplication.initialized = true;
		}
	}
}
