/*
 * Dialog button listener that dismisses the dialog whatever button was pressed; the page argument
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener
  implements DialogInterface.OnClickListener
{
  public OrderDetailDismissListener(WeShopOrderDetailPage page)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
