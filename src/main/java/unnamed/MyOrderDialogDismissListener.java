/*
 * Dialog button handler for the my-order view that only dismisses the clicked dialog; the view
 * passed to the constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.WeShopMyOrderView;

/**
 * @description 取消加载提示框
 */
public final class MyOrderDialogDismissListener implements DialogInterface.OnClickListener {

	public MyOrderDialogDismissListener(WeShopMyOrderView view) {
		
	}

	/*
	 * (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
