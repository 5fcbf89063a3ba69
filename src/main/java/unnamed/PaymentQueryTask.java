package unnamed;

import cn.ralrotra.client3361579.view.WeShopOrderDetailPage;

/**
 * Starts the page's load task on a new thread, but only when the stored code equals 60235.
 */
final class PaymentQueryTask
  implements Runnable
{
  private PaymentResultListener listener;
  private int requestCode;

  PaymentQueryTask(PaymentResultListener paramPaymentResultListener, int paramInt)
  {
    this.listener = paramPaymentResultListener;
    this.requestCode = paramInt;
  }

  @Override
  public final void run()
  {
    if (this.requestCode == 60235)
      new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page)).start();
  }
}
