/*
 * On click, shows the add view's progress dialog and starts CityListLoadRunnable on a new thread
 * to fetch the city list; that runnable dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressLookupClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public ReceiverAddressLookupClickListener(WeShopReceiverAddressAddView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		this.view.progressDialog.show();
		new Thread(new CityListLoadRunnable(this)).start();
	}
}
