package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3361579.HtmlModeActivity;
import cn.ralrotra.client3361579.R;

/**
 * Touch handler for a floating button. A vertical drag moves it together with the share button. A
 * tap without a drag goes back in the web view or asks whether to exit.
 */
final class HtmlTouchListener
  implements View.OnTouchListener
{
  final HtmlModeInitTask owner;

  HtmlTouchListener(HtmlModeInitTask paramHtmlModeInitTask)
  {
    this.owner = paramHtmlModeInitTask;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    boolean bool = false;
    switch (paramMotionEvent.getAction())
    {
    // On down, the raw Y is stored as the drag origin, dragging is armed and isDragged is
    // cleared.
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setTouchY(this.owner.host.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setDragging(this.owner.host.activity, true);
      HtmlModeActivity.setDragged(this.owner.host.activity, false);
      break;
    case MotionEvent.ACTION_UP:
      // isDragged is set only after a real move, so false here means the gesture was a
      // tap.
      if (!HtmlModeActivity.isDragged(this.owner.host.activity))
      {
        if (this.owner.host.activity.webView.canGoBack())
        {
          // The up event is consumed only when history was actually navigated back.
          this.owner.host.activity.webView.goBack();
          bool = true;
        }
        else
        {
          // With no history left, the tap offers to exit the app.
          new AlertDialog.Builder(this.owner.host.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.system_msg).setMessage(R.string.exit_confirm).setPositiveButton(R.string.dialog_ok, new ExitDialogClickListener(this)).setNegativeButton(R.string.dialog_cancel, new ExitCancelClickListener(this)).show();
        }
      }
      else
      {
        // After a drag, dragging is only disarmed. isDragged stays true until the next
        // down.
        HtmlModeActivity.setDragging(this.owner.host.activity, false);
      }
      break;
    case MotionEvent.ACTION_MOVE:
      // Drag the button vertically together with the share button, kept inside the content area
      int i = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getTouchY(this.owner.host.activity);
      int j = paramView.getLeft();
      int k = HtmlModeActivity.getShareButton(this.owner.host.activity).getLeft();
      int m = i + paramView.getTop();
      int n = paramView.getRight();
      int i1 = HtmlModeActivity.getShareButton(this.owner.host.activity).getRight();
      int i2 = i + paramView.getBottom();
      // Moves of 5 px or less are ignored, so a shaky tap still counts as a tap.
      if ((HtmlModeActivity.isDragging(this.owner.host.activity)) && ((Math.abs(m - paramView.getTop()) > 5) || (Math.abs(i2 - paramView.getBottom()) > 5)))
      {
        if (m < 0)
        {
          m = 0;
          i2 = m + paramView.getHeight();
        }
        // The view keeps its height when clamped. With height 80, content height 1000 and bottom
        // 1030, the view ends at top 920 and bottom 1000.
        if (i2 > HtmlModeActivity.getContentHeight(this.owner.host.activity))
        {
          i2 = HtmlModeActivity.getContentHeight(this.owner.host.activity);
          m = i2 - paramView.getHeight();
        }
        paramView.layout(j, m, n, i2);
        HtmlModeActivity.getShareButton(this.owner.host.activity).layout(k, m, i1, i2);
        // The origin is re-anchored to the current Y so the next move applies only the new delta.
        HtmlModeActivity.setTouchY(this.owner.host.activity, (int)paramMotionEvent.getRawY());
        HtmlModeActivity.setDragged(this.owner.host.activity, true);
      }
      break;
    default:
      break;
    }
    return bool;
  }
}
