/*
 * Loads an icon image in the background for the HTML mode screen and shows it when done. The
 * bitmap comes from a private cache file named after a hash of the URL. Failing that, it is
 * downloaded, scaled to 60% of the screen width and saved there. On the UI thread the icon is set
 * and made clickable when the ad link type is 0. The activity's ready latch is counted down
 * whether or not loading worked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3361579.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask<String, Integer, Bitmap>
{
  private Context context;
  private ImageView iconView;
  ArrayList items;
  final HtmlModeActivity activity;

  public IconLoadTask(HtmlModeActivity activity, Context context, ImageView iconView, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.iconView = iconView;
    this.items = items;
  }

  protected final Bitmap doInBackground(String... urls)
  {
    return loadIcon(urls);
  }

  // Loads the icon from the local cache, or downloads, scales and caches it
  private Bitmap loadIcon(String... urls)
  {
    Bitmap bitmap = null;
    try
    {
      // Only the first URL is used. An empty array ends in the catch with a null result.
      String url = urls[0];
      String cacheName = "ZHUI_ICONCACHE_" + HashUtil.hash(url) + ".png";
      if (this.activity.getFileStreamPath(cacheName).exists())
      {
        bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheName).getAbsolutePath());
      }
      else
      {
        Bitmap sourceBitmap = HttpClient.getBitmap(this.context, url);
        int sourceHeight = sourceBitmap.getHeight();
        int sourceWidth = sourceBitmap.getWidth();
        // Scaling keeps the aspect ratio. On a 720 px wide display the width is 432, and a 200x100
        // source gives a height of 216.
        int width = 60 * this.activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
        int height = width * sourceHeight / sourceWidth;
        bitmap = Bitmap.createScaledBitmap(sourceBitmap, width, height, true);
        // The source bitmap is not needed after scaling, unless scaling returned it as it was.
        if (sourceBitmap != bitmap)
          sourceBitmap.recycle();
        FileOutputStream out = this.activity.openFileOutput(cacheName, Context.MODE_PRIVATE);
        boolean saved = false;
        try
        {
          saved = bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        finally
        {
          out.close();
          // A partly written cache file would be found and fail to decode on every later run.
          if (!saved)
            this.activity.deleteFile(cacheName);
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return bitmap;
  }

  protected final void onPostExecute(Bitmap bitmap)
  {
    if (bitmap != null)
    {
      this.iconView.setImageBitmap(bitmap);
      if (this.activity.advInfo.linkType == 0)
      {
        this.iconView.setOnClickListener(new IconClickListener(this));
      }
      HtmlModeActivity.setIconShown(this.activity, true);
    }
    // This runs outside the null check, so a failed load releases the latch just as a successful
    // one does.
    HtmlModeActivity.getReadyLatch().countDown();
  }
}
