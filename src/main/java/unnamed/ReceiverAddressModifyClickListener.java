/*
 * Opens the address edit screen for the detail view's receiver. The intent carries IsModify set to
 * true, the receiver info and an action item of type 213, and is started for a result with request
 * code 60234. The progress dialog is shown and dismissed within the same click, around the launch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressModifyClickListener implements View.OnClickListener {
	private WeShopReceiverAddressDetailView view;

	public ReceiverAddressModifyClickListener(WeShopReceiverAddressDetailView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
		ActionItem actionItem = new ActionItem();
		actionItem.type = 213;
		intent.putExtra("ActionItem", actionItem);
		WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
	}
}
