/*
 * Drags the touched view vertically inside the content area, moving the stop button with it, and
 * treats a release without a drag as a tap. The touch origin and the dragging and dragged flags
 * live on the HtmlModeActivity reached through the owner task's host. A down must come before the
 * moves for dy to have a valid origin. Returning false leaves the event to the view's other
 * handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3361579.HtmlModeActivity;

final class ContentTouchListener
  implements View.OnTouchListener
{
  private HtmlModeInitTask owner;

  ContentTouchListener(HtmlModeInitTask owner)
  {
    this.owner = owner;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    // On down, the raw Y is stored as the drag origin, isDragged is cleared and dragging
    // is armed.
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setTouchY(this.owner.host.activity, (int)event.getRawY());
      HtmlModeActivity.setDragged(this.owner.host.activity, false);
      HtmlModeActivity.setDragging(this.owner.host.activity, true);
      break;
    case MotionEvent.ACTION_UP:
      // A tap without dragging brings the toolbar back
      if ((!HtmlModeActivity.isDragged(this.owner.host.activity)) && (HtmlModeActivity.getToolbar(this.owner.host.activity).getVisibility() != View.VISIBLE))
      {
        HtmlModeActivity.getToolbar(this.owner.host.activity).setVisibility(View.VISIBLE);
        HtmlModeActivity.getStopButton(this.owner.host.activity).setVisibility(View.GONE);
        HtmlModeActivity.getShareButton(this.owner.host.activity).setVisibility(View.GONE);
      }
      HtmlModeActivity.setDragging(this.owner.host.activity, false);
      break;
    case MotionEvent.ACTION_MOVE:
      // dy is measured from the last accepted move, not from the down point, because touchY is
      // reset after each shift.
      int dy = (int)event.getRawY() - HtmlModeActivity.getTouchY(this.owner.host.activity);
      int stopLeft = HtmlModeActivity.getStopButton(this.owner.host.activity).getLeft();
      int left = view.getLeft();
      int top = dy + view.getTop();
      int stopRight = HtmlModeActivity.getStopButton(this.owner.host.activity).getRight();
      int right = view.getRight();
      int bottom = dy + view.getBottom();
      // The test is the same as abs(dy) > 5. A raw Y change of 4 leaves the view in place and
      // isDragged false, so the release still counts as a tap.
      if ((HtmlModeActivity.isDragging(this.owner.host.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        if (top < 0)
        {
          top = 0;
          bottom = top + view.getHeight();
        }
        // Clamping keeps the height unchanged. With a content height of 800 and a 100 px view, a
        // bottom of 830 becomes 800 and the top becomes 700.
        if (bottom > HtmlModeActivity.getContentHeight(this.owner.host.activity))
        {
          bottom = HtmlModeActivity.getContentHeight(this.owner.host.activity);
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        // The stop button takes the same top and bottom but keeps its own left and right, so it
        // moves in step with the dragged view.
        HtmlModeActivity.getStopButton(this.owner.host.activity).layout(stopLeft, top, stopRight, bottom);
        HtmlModeActivity.setTouchY(this.owner.host.activity, (int)event.getRawY());
        HtmlModeActivity.setDragged(this.owner.host.activity, true);
      }
      break;
    default:
      break;
    }
    return false;
  }
}
