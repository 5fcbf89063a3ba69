/*
 * Reloads the order detail using the current detail's param. A failed status posts
 * OrderDetailSuccessTask and an exception posts OrderDetailErrorTask, both through the page's
 * handler. Success calls onOrderDetailLoaded directly on the running thread.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask
  implements Runnable
{
  final WeShopOrderDetailPage page;

  public OrderDetailLoadTask(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void run()
  {
    try
    {
      // The new detail replaces the old one before its status is checked, so a failed reply is
      // stored too, and its message is read from it later.
      WeShopOrderDetailPage.setOrderDetail(this.page, AppUtils.getOrderDetail(WeShopOrderDetailPage.getActivity(this.page), WeShopOrderDetailPage.getOrderDetail(this.page).param));
      if (!WeShopOrderDetailPage.getOrderDetail(this.page).status.success)
      {
        WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailSuccessTask(this));
        return;
      }
      this.page.onOrderDetailLoaded();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopOrderDetailPage.getHandler(this.page).post(new OrderDetailErrorTask(this, e));
    }
  }
}
