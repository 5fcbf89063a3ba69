/*
 * Started by PaymentResultListener with the activity result code; only code 60235 starts a new
 * thread running the page's load task, and any other code does nothing.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopOrderDetailPage;

final class PaymentQueryTask
  implements Runnable
{
  private PaymentResultListener listener;
  private int resultCode;

  PaymentQueryTask(PaymentResultListener listener, int resultCode)
  {
    this.listener = listener;
    this.resultCode = resultCode;
  }

  @Override
  public final void run()
  {
    if (this.resultCode == 60235)
      new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page)).start();
  }
}
