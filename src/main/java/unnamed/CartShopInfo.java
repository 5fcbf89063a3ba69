package unnamed;

import cn.ralrotra.client3361579.view.WeShopOrderCartView;

/**
 * Holds one line of a shop's summary (its label and value) and the shop's id. The constructor
 * argument is not stored.
 */
public final class CartShopInfo
{
  public String label;
  public String value;
  public int shopId;

  public CartShopInfo(WeShopOrderCartView view)
  {
  }
}
