/*
 * Dialog click listener that does nothing on click and keeps no reference to the login view it is
 * given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.WeShopLoginView;

public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {

	
	public EmptyDialogClickListener2(WeShopLoginView loginView) {
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
	
	
}
