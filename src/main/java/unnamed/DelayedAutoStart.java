package unnamed;

import cn.ralrotra.client3361579.MyApplication;

public final class DelayedAutoStart
  implements Runnable
{
  private MyApplication application;

  public DelayedAutoStart(MyApplication application)
  {
    this.application = application;
  }

  /**
   * Clears the application's exit-pending flag when this delayed run fires.
   */
  public final void run()
  {
    MyApplication.setExitPending(this.application, false);
  }
}
