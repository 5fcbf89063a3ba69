package unnamed;

import cn.ralrotra.client3361579.view.WeShopPersonalCenterView;

public final class PersonalCenterHideViewTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public PersonalCenterHideViewTask(WeShopPersonalCenterView paramWeShopPersonalCenterView)
  {
    this.view = paramWeShopPersonalCenterView;
  }

  @Override
  public final void run()
  {
    // 8 is View.GONE, so the loading view is hidden and takes no layout space.
    WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(8);
  }
}
