/*
 * Caches the text view of a promotion row for PriceAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3361579.view.WeShopOrderSubmitView;

public final class PriceViewHolder
{
  TextView priceView;

  PriceViewHolder(WeShopOrderSubmitView view)
  {
  }
}
