/*
 * Rebuilds the cart list from the cart info stored on the cart view. When there is nothing to
 * show, it displays the empty view and hides the head, list box and foot. Otherwise it flattens
 * the groups into the cart view's item list, resets the total price text to 0.00 and installs a
 * new CartAdapter on the list view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopCartView;

import java.util.ArrayList;

public final class CartRefresher implements Runnable {
    private WeShopCartView cartView;
    public CartRefresher(WeShopCartView view) {
        this.cartView = view;
    }
    @Override
    public final void run() {
        // A null group list always shows the empty view. An empty list does so only on a success
        // status, so a failed status with zero groups still installs an empty adapter.
        if (WeShopCartView.getCartInfo(this.cartView).groups == null || WeShopCartView.getCartInfo(this.cartView).status.success && WeShopCartView.getCartInfo(this.cartView).groups.size() == 0) {
            this.cartView.findViewById(R.id.cart_empty_view).setVisibility(View.VISIBLE);
            this.cartView.findViewById(R.id.cart_head).setVisibility(View.GONE);
            this.cartView.findViewById(R.id.cart_list_box).setVisibility(View.GONE);
            this.cartView.findViewById(R.id.cart_foot).setVisibility(View.GONE);
        } else {
            ArrayList groups = WeShopCartView.getCartInfo(this.cartView).groups;
            WeShopCartView.setItems(this.cartView, new ArrayList());
            // Flatten the groups into one list; group headers are only added when there is more than one group
            for (int k = 0; k < groups.size(); k++) {
                // The header entry copies the group's id, name and image URL, but it is only added
                // when there is more than one group. Groups of 2 and 3 items give 7 entries, while
                // a single group of 3 gives 3.
                CartEntry entry = new CartEntry();
                entry.id = ((CartGroup) groups.get(k)).id;
                entry.name = ((CartGroup) groups.get(k)).name;
                entry.imageUrl = ((CartGroup) groups.get(k)).imageUrl;
                if (WeShopCartView.getCartInfo(this.cartView).groups.size() != 1) {
                    WeShopCartView.getItems(this.cartView).add(entry);
                }
                for (int i = 0; i < ((CartGroup) groups.get(k)).items.size(); i++) {
                    WeShopCartView.getItems(this.cartView).add((CartEntry) ((CartGroup) groups.get(k)).items.get(i));
                }
            }
            WeShopCartView.getTotalPriceView(this.cartView).setText("0.00");
            // A new adapter also resets checkedStates to all false for the new positions.
            WeShopCartView.setCartAdapter(new CartAdapter(this.cartView, WeShopCartView.getActivity(this.cartView), WeShopCartView.getItems(this.cartView)));
            WeShopCartView.getListView(this.cartView).setAdapter(WeShopCartView.getCartAdapter());
        }
    }
}
