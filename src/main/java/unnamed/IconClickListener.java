package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.HtmlModeActivity;

final class IconClickListener
  implements View.OnClickListener
{
  private IconLoadTask task;

  IconClickListener(IconLoadTask task)
  {
    this.task = task;
  }

  public final void onClick(View v)
  {
    // An empty item list makes the tap do nothing. Otherwise the first item is dispatched, the
    // pending hide is cancelled and the overlay is hidden.
    if (this.task.items.size() > 0)
    {
      ActionDispatcher.dispatch(this.task.activity, (ActionItem)this.task.items.get(0), null);
      this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideIconRunnable(this.task.activity));
      HtmlModeActivity.getRootLayout(this.task.activity).setVisibility(View.GONE);
    }
  }
}
