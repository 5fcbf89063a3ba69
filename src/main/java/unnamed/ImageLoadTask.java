/*
 * Downloads the picture at url on a background thread, writes it as a PNG and shows the saved path
 * or a failure message in a toast on the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3361579.ImageViewerActivity;
import cn.ralrotra.client3361579.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the viewer's picture into the app's folder on the external storage and tells where.
 */
public final class ImageLoadTask extends AsyncTask
{
	private ImageViewerActivity activity;
	private String url;

	public ImageLoadTask(ImageViewerActivity activity, String url)
	{
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected final Object doInBackground(Object... params)
	{
		try
		{
			Bitmap bitmap = HttpClient.getBitmap(activity, url);
			// The file name is HashUtil.hash of the address, so saving the same address again
			// overwrites the same file.
			File file = new File(activity.getExternalFilesDir(null), HashUtil.hash(url) + ".png");
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality of 100 has no effect. A null bitmap from an
			// undecodable body throws here and reaches the catch.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file.getPath();
		}
		catch (Exception e)
		{
			AppUtils.log("ImageLoadTask", url + ": " + e);
			// Null makes onPostExecute show the failure text.
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object path)
	{
		Toast.makeText(activity, path == null ? activity.getString(R.string.image_save_failed) : activity.getString(R.string.image_saved) + path,
				Toast.LENGTH_LONG).show();
	}
}
