/*
 * Handles the redeem button of the code-entry dialog. A non-empty code is passed to the activity's
 * redeemCoupon, and the dialog closes whether or not a code was entered.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import cn.ralrotra.client3361579.MyCouponActivity;

public final class CouponRedeemClickListener implements OnClickListener{
	
	private MyCouponActivity activity;
	private EditText codeText;
	private Dialog dialog;
	
	public CouponRedeemClickListener(MyCouponActivity activity, EditText codeText, Dialog dialog){
		this.activity = activity;
		this.codeText = codeText;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// An empty field skips the request entirely.
		if (codeText.getText().length() > 0 && !codeText.getText().equals("")) {
			MyCouponActivity.redeemCoupon(activity, codeText.getText().toString());
		}
		dialog.dismiss();
	}
}
