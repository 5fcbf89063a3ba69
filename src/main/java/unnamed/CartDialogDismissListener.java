/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the constructor does not
 * keep the cart view it receives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.WeShopOrderCartView;

/**
 * @description 取消加载提示框
 */
public final class CartDialogDismissListener implements DialogInterface.OnClickListener {

	public CartDialogDismissListener(WeShopOrderCartView view) {}

	/*
	 * (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
	}

}
