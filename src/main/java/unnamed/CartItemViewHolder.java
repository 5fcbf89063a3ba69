/*
 * Caches the child views of one cart row and the remark watcher last attached; only the fields of
 * the row's own layout are set, so CartAdapter2 tests nameView or titleView for null to tell a
 * recycled view's layout.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.view.WeShopOrderCartView;

public final class CartItemViewHolder
{
  TextView actionView;
  TextView discountView;
  TextView extraView;
  RelativeLayout giftBox;
  RelativeLayout giftContainer;
  TextView giftView;
  LinearLayout giftLayout;
  TextView nameView;
  TextView priceView;
  EditText remarkEdit;
  CartQuantityTextWatcher remarkWatcher;
  TextView quantityView;
  TextView subtitleView;
  TextView tagView;
  TextView titleView;

  CartItemViewHolder(WeShopOrderCartView view)
  {
  }
}
