/*
 * Keeps the control panel visible on any touch and gives the touched view focus on down and up if
 * it lacks it. Returning false leaves the event to the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3361579.ImageViewerActivity;

public final class ImageFocusTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ImageFocusTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.controlPanel.keepVisible();
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }
}
