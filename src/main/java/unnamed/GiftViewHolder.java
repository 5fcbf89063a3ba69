/*
 * Caches the single text view of a promotion row for GiftAdapter.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3361579.view.WeShopOrderCartView;

public final class GiftViewHolder
{
  TextView textView;

  GiftViewHolder(WeShopOrderCartView view)
  {
  }
}
