/*
 * Uploads the picture at index of the preview adapter as a raw octet-stream body, publishing
 * progress as it writes. On a successful status it returns a PicGroup with one PicItem holding the
 * server's picId, which onPostExecute adds to the page's groups before marking the picture fully
 * sent.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3361579.view.WeShopEvaluationView;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one picked picture to the server, showing how much has gone; the server's copy then
 * joins the review's pictures.
 */
public final class PicLoadTask extends AsyncTask
{
	private WeShopEvaluationView pageView;
	private int index;

	public PicLoadTask(WeShopEvaluationView pageView, int index)
	{
		this.pageView = pageView;
		this.index = index;
	}

	protected final Object doInBackground(Object[] params)
	{
		AlbumPhoto pic = WeShopEvaluationView.getPicAdapter(pageView).getPic(index);

		try
		{
			File file = new File(pic.path);
			HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.getBaseUrl(WeShopEvaluationView.getActivity(pageView), "")
					+ "/weshop/item/WsPicUpload." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(WeShopEvaluationView.getActivity(pageView)))
					.openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/octet-stream");
			OutputStream out = connection.getOutputStream();
			FileInputStream in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			long sent = 0;

			// read returns -1 at the end of the file, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0;)
			{
				out.write(buffer, 0, n);
				sent += n;
				// Progress tops out at 99, so the cell reaches 100 only after the server confirms;
				// 20000 bytes give 40 after 8192 bytes, 81 after 16384 and 99 at the end. Math.max
				// keeps an empty file from dividing by zero, and the long product cannot overflow
				// an int.
				publishProgress(Integer.valueOf((int) (sent * 99 / Math.max(1, file.length()))));
			}

			in.close();
			out.close();
			JSONObject json = new JSONObject(new String(HttpClient.read(connection), "UTF-8"));

			// A failed status returns null just as an exception does, leaving the picture below
			// 100 and out of the groups.
			if (!new ActionList(json.optJSONObject("StatusInfo")).success)
			{
				return null;
			}

			PicGroup group = new PicGroup();
			PicItem item = new PicItem();
			item.id = json.optLong("picId");
			group.pics.add(item);
			return group;
		}
		catch (Exception e)
		{
			// Failures are only logged.
			AppUtils.log("PicLoadTask", pic.path + ": " + e);
			return null;
		}
	}

	protected final void onProgressUpdate(Object[] values)
	{
		// Runs on the UI thread, so the photo's progress is changed and the grid refreshed here
		// rather than in doInBackground.
		WeShopEvaluationView.getPicAdapter(pageView).getPic(index).progress = ((Integer) values[0]).intValue();
		WeShopEvaluationView.getPicAdapter(pageView).notifyDataSetChanged();
	}

	protected final void onPostExecute(Object result)
	{
		if (result != null)
		{
			WeShopEvaluationView.getPicGroups(pageView).add(result);
			WeShopEvaluationView.getPicAdapter(pageView).getPic(index).progress = 100;
			WeShopEvaluationView.getPicAdapter(pageView).notifyDataSetChanged();
		}
	}
}
