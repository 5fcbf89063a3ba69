package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3361579.view.WeShopCartView;

/**
 * Records the touched row's position and its count in the cart view before any click is handled.
 */
final class ItemTouchListener implements View.OnTouchListener {
    private CartAdapter adapter;
    private int position;
    ItemTouchListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        WeShopCartView.setFocusedPosition(this.adapter.cartView, this.position);
        WeShopCartView.setFocusedItemId(this.adapter.cartView, ((CartEntry) this.adapter.items.get(WeShopCartView.getFocusedPosition(this.adapter.cartView))).count);
        // Returning false leaves the event unconsumed, so the view's click and focus handling
        // still run.
        return false;
    }
}
