package unnamed;

import android.content.Intent;

import cn.ralrotra.client3361579.view.WeShopOrderDetailPage;

/**
 * Activity result callback. Only results of request 60234 are handled; PaymentQueryTask acts on result code 60235.
 */
public final class PaymentResultListener
  implements ActivityResultCallback
{
  final WeShopOrderDetailPage page;

  public PaymentResultListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode == 60234)
    {
      new Thread(new PaymentQueryTask(this, resultCode)).start();
    }
  }
}
