/*
 * Runnable that only calls the personal center view's static update with the view given at
 * construction.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public PersonalCenterHideTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.update(this.view);
  }
}
