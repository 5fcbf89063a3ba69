/*
 * Opens the cart view's promotion dialog for one item's group, passing the group id and the
 * group's lists from shopInfoMap and promotionMap; CartAdapter2 creates a new listener for the
 * current item on each bind.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class CartPromotionClickListener
  implements View.OnClickListener
{
  private CartAdapter2 adapter;
  private CartItem item;

  CartPromotionClickListener(CartAdapter2 adapter, CartItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v)
  {
    WeShopOrderCartView.showPromotionDialog(this.adapter.cartView, this.item.groupId, (List)this.adapter.cartView.shopInfoMap.get(Integer.valueOf(this.item.groupId)), (ArrayList)this.adapter.cartView.promotionMap.get(Integer.valueOf(this.item.groupId)));
  }
}
