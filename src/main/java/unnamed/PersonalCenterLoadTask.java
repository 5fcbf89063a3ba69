/*
 * Calls AppUtils.followUser with the view's activity and the user id from its user state. A
 * successful status posts PersonalCenterUpdateTask to the view's handler, while a failed status or
 * an exception only ends the run.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public PersonalCenterLoadTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      ImageLoadResult result = AppUtils.followUser(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getUserState(this.view).user.userId);
      if (result.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterUpdateTask(this, result));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
