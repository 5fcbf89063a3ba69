/*
 * Runnable that hides the personal center view's loading view by setting it to GONE.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopPersonalCenterView;

public final class PersonalCenterHideViewTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public PersonalCenterHideViewTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
  }
}
