package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopCartView;

/**
 * Fetches cart info. On an ok status it stores the info and refreshes the cart; otherwise it shows
 * the server's status message, or the failure, in a dialog.
 */
public final class CartLoadTask implements Runnable {
    private WeShopCartView cartView;
    public CartLoadTask(WeShopCartView view) {
        this.cartView = view;
    }
    @Override
    public final void run() {
        try {
            ShopCartInfo info = AppUtils.getShopCartList((Context) WeShopCartView.getActivity(this.cartView));
            if (info.status.success) {
                WeShopCartView.setCartInfo(this.cartView, info);
                WeShopCartView.refreshCartView(this.cartView);
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(WeShopCartView.getActivity(this.cartView)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.system_msg).setMessage(info.status.message);
                dialog.setNeutralButton(R.string.confirm, new AlertNeutralListener(this));
                WeShopCartView.getActivity(this.cartView).runOnUiThread(new DialogShowRunnable(dialog));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ActionDispatcher.showError(WeShopCartView.getActivity(this.cartView), e.getMessage(), null);
        }
    }
}
