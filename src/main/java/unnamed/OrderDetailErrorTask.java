/*
 * Posted to the page's handler when loading the order detail throws; it shows the exception's
 * message through the page's showMessage, using the page's activity.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask
  implements Runnable
{
  private OrderDetailLoadTask task;
  private Exception exception;

  OrderDetailErrorTask(OrderDetailLoadTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    WeShopOrderDetailPage.showMessage(this.task.page, WeShopOrderDetailPage.getActivity(this.task.page), this.exception.getMessage());
  }
}
