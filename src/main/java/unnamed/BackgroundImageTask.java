/*
 * An AsyncTask that downloads the picture in doInBackground and sets it as the view's background
 * in onPostExecute, on the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client3361579.BaseActivity;

/**
 * Fetches a page's background picture and sets it behind the view.
 */
public class BackgroundImageTask extends AsyncTask
{
	private BaseActivity activity;
	private View target;
	private String url;

	public BackgroundImageTask(BaseActivity activity, View target, String url)
	{
		this.activity = activity;
		this.target = target;
		this.url = url;
	}

	protected Object doInBackground(Object[] params)
	{
		try
		{
			return HttpClient.getBitmap(activity, url);
		}
		catch (Exception e)
		{
			// Any failure is logged with the address and turned into null, so onPostExecute leaves
			// the current background in place.
			AppUtils.log("BackgroundImageTask", url + ": " + e);
			return null;
		}
	}

	protected void onPostExecute(Object bitmap)
	{
		if (bitmap != null)
		{
			target.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) bitmap));
		}
	}
}
