/*
 * Applies a submit response on the submit view. On success it stores the response and, for a
 * coupon and then a bonus that each carry a non-empty amount, replaces the stored discount and
 * rewrites the total text. On failure it only shows the status message.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopOrderSubmitView;

final class OrderSubmitUpdate
  implements Runnable
{
  private OrderSubmitContext owner;
  private OrderSubmitResponse result;

  OrderSubmitUpdate(OrderSubmitContext owner, OrderSubmitResponse result)
  {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void run()
  {
    if (this.result.status.success)
    {
      WeShopOrderSubmitView.setSubmitResponse(this.owner.parent.view, this.result);
      // The coupon is applied only when count is positive and a selected coupon has a non-empty
      // amount; that amount must parse as a double.
      if ((this.result.coupons.count > 0) && (this.result.coupons.selected != null) && (this.result.coupons.selected.amount != null) && (!this.result.coupons.selected.amount.equals("")))
      {
        // removeDiscount receives the old coupon discount before the new amount is stored, and
        // applyDiscount then receives the new one, so this order must be kept.
        WeShopOrderSubmitView.removeDiscount(this.owner.parent.view, WeShopOrderSubmitView.getCouponDiscount(this.owner.parent.view));
        WeShopOrderSubmitView.setCouponDiscount(this.owner.parent.view, Double.parseDouble(this.result.coupons.selected.amount));
        WeShopOrderSubmitView.applyDiscount(this.owner.parent.view, WeShopOrderSubmitView.getCouponDiscount(this.owner.parent.view));
        // The total is written with two decimals after the currency symbol, as the bonus block
        // does again below.
        WeShopOrderSubmitView.getTotalView(this.owner.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.owner.parent.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.owner.parent.view)) }));
      }
      // The bonus block runs after the coupon block and needs a bonus with a selected entry and a
      // non-empty amount; it follows the same remove, store, apply and redraw order with the bonus
      // discount.
      if ((this.result.bonus != null) && (this.result.bonus.selected != null) && (!this.result.bonus.selected.amount.equals("")))
      {
        WeShopOrderSubmitView.removeDiscount(this.owner.parent.view, WeShopOrderSubmitView.getBonusDiscount(this.owner.parent.view));
        WeShopOrderSubmitView.setBonusDiscount(this.owner.parent.view, Double.parseDouble(this.result.bonus.selected.amount));
        WeShopOrderSubmitView.applyDiscount(this.owner.parent.view, WeShopOrderSubmitView.getBonusDiscount(this.owner.parent.view));
        WeShopOrderSubmitView.getTotalView(this.owner.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.owner.parent.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.owner.parent.view)) }));
      }
    }
    else
    {
      WeShopOrderSubmitView.showMessage(this.owner.parent.view, WeShopOrderSubmitView.getActivity(this.owner.parent.view), this.result.status.message);
    }
  }
}
