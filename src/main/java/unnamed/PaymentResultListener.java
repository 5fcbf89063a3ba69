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

  public PaymentResultListener(WeShopOrderDetailPage paramWeShopOrderDetailPage)
  {
    this.page = paramWeShopOrderDetailPage;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if (paramInt1 == 60234)
    {
      new Thread(new PaymentQueryTask(this, paramInt2)).start();
    }
  }
}
