package unnamed;

import cn.ralrotra.client3361579.view.WeShopOrderCartView;

/**
 * Holds a shop code, name and id. The constructor argument is not stored.
 */
public final class CartShopInfo
{
  public String shopCode;
  public String shopName;
  public int shopId;

  public CartShopInfo(WeShopOrderCartView paramWeShopOrderCartView)
  {
  }
}
