package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3361579.HtmlModeActivity;

public final class HideIconTask
  implements Runnable
{
  private HtmlModeActivity activity;

  public HideIconTask(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Fades the root layout out over one second and sets it to GONE.
   */
  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    HtmlModeActivity.getRootLayout(this.activity).startAnimation(animation);
    HtmlModeActivity.getRootLayout(this.activity).setVisibility(View.GONE);
  }
}
