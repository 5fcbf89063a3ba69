/*
 * A dialog click listener whose click has no effect beyond what the dialog itself does; the view
 * argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener3 implements DialogInterface.OnClickListener {
	public EmptyDialogClickListener3(WeShopReceiverAddressAddView view)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
