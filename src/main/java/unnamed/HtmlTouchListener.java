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

  HtmlTouchListener(HtmlModeInitTask owner)
  {
    this.owner = owner;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    boolean handled = false;
    switch (event.getAction())
    {
    // On down, the raw Y is stored as the drag origin, dragging is armed and isDragged is
    // cleared.
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setTouchY(this.owner.host.activity, (int)event.getRawY());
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
          handled = true;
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
      int dy = (int)event.getRawY() - HtmlModeActivity.getTouchY(this.owner.host.activity);
      int left = view.getLeft();
      int shareLeft = HtmlModeActivity.getShareButton(this.owner.host.activity).getLeft();
      int top = dy + view.getTop();
      int right = view.getRight();
      int shareRight = HtmlModeActivity.getShareButton(this.owner.host.activity).getRight();
      int bottom = dy + view.getBottom();
      // Moves of 5 px or less are ignored, so a shaky tap still counts as a tap.
      if ((HtmlModeActivity.isDragging(this.owner.host.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        if (top < 0)
        {
          top = 0;
          bottom = top + view.getHeight();
        }
        // The view keeps its height when clamped. With height 80, content height 1000 and bottom
        // 1030, the view ends at top 920 and bottom 1000.
        if (bottom > HtmlModeActivity.getContentHeight(this.owner.host.activity))
        {
          bottom = HtmlModeActivity.getContentHeight(this.owner.host.activity);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        HtmlModeActivity.getShareButton(this.owner.host.activity).layout(shareLeft, top, shareRight, bottom);
        // The origin is re-anchored to the current Y so the next move applies only the new delta.
        HtmlModeActivity.setTouchY(this.owner.host.activity, (int)event.getRawY());
        HtmlModeActivity.setDragged(this.owner.host.activity, true);
      }
      break;
    default:
      break;
    }
    return handled;
  }
}
