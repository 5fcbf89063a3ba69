package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3361579.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads the icon in the background. On completion it shows the icon and always releases the ready
 * latch.
 */
public final class IconLoadTask extends AsyncTask<String, Integer, Bitmap>
{
  private Context context;
  private ImageView iconView;
  ArrayList items;
  final HtmlModeActivity activity;

  public IconLoadTask(HtmlModeActivity paramHtmlModeActivity, Context paramContext, ImageView paramImageView, ArrayList paramArrayList)
  {
    this.activity = paramHtmlModeActivity;
    this.context = paramContext;
    this.iconView = paramImageView;
    this.items = paramArrayList;
  }

  protected final Bitmap doInBackground(String... paramArrayOfString)
  {
    return loadIcon(paramArrayOfString);
  }

  // Loads the icon from the local cache, or downloads, scales and caches it
  private Bitmap loadIcon(String... paramArrayOfString)
  {
    Bitmap localBitmap = null;
    try
    {
      String str1 = paramArrayOfString[0];
      // The cache name comes from the URL's hash, so each URL maps to a single file in app-private
      // storage.
      String str2 = "ZHUI_ICONCACHE_" + HashUtil.hash(str1) + ".png";
      if (this.activity.getFileStreamPath(str2).exists())
      {
        String str4 = this.activity.getFileStreamPath(str2).getAbsolutePath();
        localBitmap = BitmapFactory.decodeFile(str4);
      }
      else
      {
        Bitmap sourceBitmap = HttpClient.getBitmap(this.context, str1);
        int i = sourceBitmap.getHeight();
        int j = sourceBitmap.getWidth();
        // Width is 60% of the display width, and height keeps the aspect ratio. For example, a 720
        // px display and a 400x200 source give 432x216.
        int k = 60 * this.activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
        int m = k * i / j;
        localBitmap = Bitmap.createScaledBitmap(sourceBitmap, k, m, true);
        // The source bitmap is not needed after scaling, unless scaling returned it as it was.
        if (sourceBitmap != localBitmap)
          sourceBitmap.recycle();
        FileOutputStream localFileOutputStream = this.activity.openFileOutput(str2, Context.MODE_PRIVATE);
        Bitmap.CompressFormat localCompressFormat = Bitmap.CompressFormat.PNG;
        boolean saved = false;
        try
        {
          // PNG is lossless, so the quality value of 90 has no effect.
          saved = localBitmap.compress(localCompressFormat, 90, localFileOutputStream);
        }
        finally
        {
          localFileOutputStream.close();
          // A partly written cache file would be found and fail to decode on every later run.
          if (!saved)
            this.activity.deleteFile(str2);
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localBitmap;
  }

  protected final void onPostExecute(Bitmap paramBitmap)
  {
    Bitmap localBitmap = paramBitmap;
    if (localBitmap != null)
    {
      this.iconView.setImageBitmap(localBitmap);
      // A click action is attached only for linkType 0.
      if (this.activity.advInfo.linkType == 0)
      {
        ImageView localImageView = this.iconView;
        IconClickListener localIconClickListener = new IconClickListener(this);
        localImageView.setOnClickListener(localIconClickListener);
      }
      HtmlModeActivity.setIconShown(this.activity, true);
    }
    // Counted down even when loading failed, so nothing waiting on the latch stays blocked by this
    // task.
    HtmlModeActivity.getReadyLatch().countDown();
  }
}
