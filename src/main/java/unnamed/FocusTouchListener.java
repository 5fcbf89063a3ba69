/*
 * On every touch, if auto-hide is on and the toolbar is showing, it hides the toolbar and shows
 * the stop and share buttons. It then gives the touched view focus on down and up if it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3361579.HtmlModeActivity;

final class FocusTouchListener
  implements View.OnTouchListener
{
  private HtmlModeInitTask owner;

  FocusTouchListener(HtmlModeInitTask owner)
  {
    this.owner = owner;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    if ((this.owner.host.activity.webModeInfo.autoHideToolbar) && (HtmlModeActivity.getToolbar(this.owner.host.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getToolbar(this.owner.host.activity).setVisibility(View.GONE);
      HtmlModeActivity.getStopButton(this.owner.host.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getShareButton(this.owner.host.activity).setVisibility(View.VISIBLE);
    }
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
    // Returning false lets the view still handle the touch itself.
    return false;
  }
}
