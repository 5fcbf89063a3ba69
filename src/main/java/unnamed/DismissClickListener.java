/*
 * Dialog button listener that only dismisses the dialog; the cart view given to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.WeShopCartView;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(WeShopCartView view) {}
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
