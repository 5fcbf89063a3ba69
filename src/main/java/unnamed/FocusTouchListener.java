package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3361579.HtmlModeActivity;

final class FocusTouchListener
  implements View.OnTouchListener
{
  private HtmlModeInitTask owner;

  FocusTouchListener(HtmlModeInitTask paramHtmlModeInitTask)
  {
    this.owner = paramHtmlModeInitTask;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // With autoHideToolbar on, any touch hides a visible toolbar and shows the floating stop and
    // share buttons instead.
    if ((this.owner.host.activity.webModeInfo.autoHideToolbar) && (HtmlModeActivity.getToolbar(this.owner.host.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getToolbar(this.owner.host.activity).setVisibility(View.GONE);
      HtmlModeActivity.getStopButton(this.owner.host.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getShareButton(this.owner.host.activity).setVisibility(View.VISIBLE);
    }
    switch (paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      // Down and up give the view focus if it lacks it. Returning false leaves the touch to the
      // view.
      if (!paramView.hasFocus())
        paramView.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }
}
