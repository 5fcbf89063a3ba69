/*
 * On click, disables the second action of the page's order detail and dispatches that same action
 * through ActionDispatcher; the actions list must hold at least two entries.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopOrderDetailPage;

public final class OrderPayClickListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;

  public OrderPayClickListener(WeShopOrderDetailPage page)
  {
    this.page = page;
  }

  @Override
  public final void onClick(View v)
  {
    ((ActionItem)WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1)).enabled = false;
    ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(this.page), (ActionItem)WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1), null);
  }
}
