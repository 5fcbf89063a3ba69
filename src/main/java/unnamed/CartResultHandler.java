/*
 * Handles results of activities started from the cart. Request 60123 with result 10009 reloads the
 * cart. Any result for request 60234, the code FavoriteListTask uses in mode 1, turns check-all
 * off, reloads the cart and shows the unchecked icon, but only if check-all was on.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopCartView;

public final class CartResultHandler implements ActivityResultCallback {
    private WeShopCartView cartView;
    public CartResultHandler(WeShopCartView view) {
        this.cartView = view;
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60123 && resultCode == 10009) {
            WeShopCartView.reloadCart(this.cartView);
        }
        if (requestCode == 60234) {
            if (WeShopCartView.isAllChecked(this.cartView)) {
                WeShopCartView.setAllChecked(this.cartView, false);
                WeShopCartView.reloadCart(this.cartView);
                WeShopCartView.getCheckAllIcon(this.cartView).setImageDrawable(WeShopCartView.getActivity(this.cartView).getResources().getDrawable(R.drawable.cart_unchecked));
            }
        }
    }
}
