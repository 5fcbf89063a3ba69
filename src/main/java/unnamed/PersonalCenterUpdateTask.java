/*
 * Runs through the view's handler after a successful follow call. It marks the user state loaded,
 * shows the incremented follower count and the followed label, and takes the result's info only
 * when it is not null, so the stored info is kept otherwise.
 */
package unnamed;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask
  implements Runnable
{
  private PersonalCenterLoadTask task;
  private ImageLoadResult result;

  PersonalCenterUpdateTask(PersonalCenterLoadTask task, ImageLoadResult result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getUserState(this.task.view).loaded = true;
    // The pre-increment counts the new follower: a count of 3 displays 4 and leaves 4 stored.
    WeShopPersonalCenterView.getCountView(this.task.view).setText(WeShopPersonalCenterView.getActivity(this.task.view).getResources().getString(R.string.followers_label) + " " + ++WeShopPersonalCenterView.getUserState(this.task.view).count);
    WeShopPersonalCenterView.getStatusView(this.task.view).setText(WeShopPersonalCenterView.getActivity(this.task.view).getResources().getString(R.string.followed));
    if (this.result.info != null)
      WeShopPersonalCenterView.getUserState(this.task.view).info = this.result.info;
  }
}
