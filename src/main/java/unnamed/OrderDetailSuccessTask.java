/*
 * Shows the status message of the page's current order detail through showMessage;
 * OrderDetailLoadTask posts it when the loaded detail reports failure.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopOrderDetailPage;

final class OrderDetailSuccessTask
  implements Runnable
{
  private OrderDetailLoadTask task;

  OrderDetailSuccessTask(OrderDetailLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopOrderDetailPage.showMessage(this.task.page, WeShopOrderDetailPage.getActivity(this.task.page), WeShopOrderDetailPage.getOrderDetail(this.task.page).status.message);
  }
}
