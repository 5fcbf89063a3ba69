/*
 * On click, hands the action item fixed at construction to ActionDispatcher, with the detail
 * page's activity and null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopOrderDetailPage;

public final class OrderConfirmClickListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;
  private ActionItem item;

  public OrderConfirmClickListener(WeShopOrderDetailPage page, ActionItem item)
  {
    this.page = page;
    this.item = item;
  }

  @Override
  public final void onClick(View v)
  {
    ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
  }
}
