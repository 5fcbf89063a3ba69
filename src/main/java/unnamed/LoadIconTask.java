/*
 * Loads the splash image in the background. The bitmap comes from a private cache file named after
 * a hash of the URL, or is downloaded, scaled to 60% of the display width with its aspect ratio
 * kept, and saved to that file as PNG. On the main thread a loaded bitmap is shown, made clickable
 * when the splash click type is 0, and the splash is marked shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3361579.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class LoadIconTask extends AsyncTask
{
	final main activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	protected final Object doInBackground(Object[] params)
	{
		return this.loadBitmap((String[]) params);
	}

	protected final void onPostExecute(Object result)
	{
		Bitmap bitmap = (Bitmap) result;

		if (bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
			
			if (main.getContent(this.activity).splash.clickType == 0)
			{ 
				this.imageView.setOnClickListener(new IconClickListener2(this));
			}
			
			main.setSplashShown(this.activity, true);
		}

		// Counted down whether or not a bitmap arrived, so whatever waits on the shared latch is
		// released even when the image is missing.
		main.getLatch().countDown();
	}

	public LoadIconTask(main activity, Context context, ImageView imageView, ArrayList items)
	{
		super();

		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	private Bitmap loadBitmap(String... params)
	{
		Bitmap bitmap = null;
		
		try
		{
			String fileurl = params[0];

			String filename = "ZHUI_ICONCACHE_" + HashUtil.hash(fileurl) + ".png";

			// 如果缓存文件存在则直接读取缓存文件
			if (this.activity.getFileStreamPath(filename).exists())
			{
				bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(filename).getAbsolutePath());
			}
			else
			{
				// 读取Url文件
				Bitmap bitmap2 = HttpClient.getBitmap(context, fileurl);
				
				int h = bitmap2.getHeight(); 
				int w = bitmap2.getWidth();  

				// 60% of the display width
				int width = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				// Example: a 400x200 download on a 720-pixel-wide display gives width 720*60/100 =
				// 432 and height 200*432/400 = 216.
				int height = h * width / w;

				// 将原图拉伸到目标大小
				bitmap = Bitmap.createScaledBitmap(bitmap2, width, height, true);

				// 释放原图
				bitmap2.recycle();

				// 保存缓存图
				FileOutputStream fos = this.activity.openFileOutput(filename, Context.MODE_PRIVATE);
				// PNG is lossless, so the quality value 90 is ignored.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}
		}
		catch (Exception ex)
		{
			// A failed download leaves the result null. A failure only while saving still returns
			// the scaled bitmap, because it was assigned before the write.
			ex.printStackTrace();
		}

		return bitmap;
	}
}
