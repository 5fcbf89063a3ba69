/*
 * Holds a remark type and its text, which starts as an empty string rather than null.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopOrderCartView;

public final class OrderRemarkInfo
{
  public int type;
  String remark = "";

  public OrderRemarkInfo(WeShopOrderCartView view)
  {
  }
}
