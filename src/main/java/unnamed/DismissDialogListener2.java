/*
 * Dialog button listener that only dismisses the dialog; the evaluation view given to the
 * constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.WeShopEvaluationView;

public final class DismissDialogListener2 implements
		DialogInterface.OnClickListener {
	public DismissDialogListener2(WeShopEvaluationView weShopEvaluationView) {

	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
