/*
 * Keeps the image viewer's control panel visible whenever the view is touched. It returns false so
 * the touch still goes on to the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3361579.ImageViewerActivity;

public final class ImageTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ImageTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.controlPanel.keepVisible();
    return false;
  }
}
