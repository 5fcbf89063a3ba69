/*
 * On click, shows the detail view's progress dialog and starts a new thread running
 * ReceiverAddressConfirmRunnable, which saves the address and dismisses that dialog when done.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressConfirmClickListener implements View.OnClickListener {
	final WeShopReceiverAddressDetailView view;

	public ReceiverAddressConfirmClickListener(WeShopReceiverAddressDetailView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
		new Thread(new ReceiverAddressConfirmRunnable(this)).start();
	}
}
