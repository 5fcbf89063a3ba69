/*
 * Starts a new ImageLoadTask on each click for the viewer's current image source, taken from the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.ImageViewerActivity;

final class ImageDownloadClickListener
  implements View.OnClickListener
{
  private ImageListAdapter adapter;

  ImageDownloadClickListener(ImageListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    new ImageLoadTask(this.adapter.activity, ImageViewerActivity.getImageSource(this.adapter.activity)).execute();
  }
}
