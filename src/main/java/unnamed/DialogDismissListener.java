/*
 * Click listener that closes the dialog given at construction, named couponAddDialog there, each
 * time the clicked view fires.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3361579.MyCouponActivity;

public final class DialogDismissListener implements OnClickListener {
	
	private Dialog dialog;
	
	public DialogDismissListener(MyCouponActivity activity, Dialog couponAddDialog){
		this.dialog = couponAddDialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
