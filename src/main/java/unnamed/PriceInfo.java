/*
 * Holds one label and value pair; the submit view argument is not stored.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopOrderSubmitView;

public final class PriceInfo
{
  public String label;
  public String value;

  public PriceInfo(WeShopOrderSubmitView view)
  {
  }
}
