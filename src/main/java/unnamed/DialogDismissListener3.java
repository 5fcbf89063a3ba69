/*
 * Dialog button handler that only dismisses its dialog. The comment view passed to the constructor
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.WeShopCommentListView;

public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
	public DialogDismissListener3(WeShopCommentListView view) {
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
