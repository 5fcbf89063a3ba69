/*
 * Closes the dialog when any of its buttons is pressed, whichever button it was.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.WeShopAroundView;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener{
	public DialogDismissListener2(WeShopAroundView view){}
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
