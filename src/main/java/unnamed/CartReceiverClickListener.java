/*
 * Click handler for choosing the cart's receiver: it shows the loading dialog, then either opens
 * BaseActivity at once or first loads the saved receiver detail.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.view.WeShopOrderCartView;

/**
 * @description 收货地址选择
 */
public final class CartReceiverClickListener implements View.OnClickListener {

	final WeShopOrderCartView view;


	public CartReceiverClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {

		WeShopOrderCartView.getLoadingDialog(view).show();

		// Without a receiver, BaseActivity opens with ActionItem type 211 and IsFirst set, and the
		// dialog closes at once; otherwise ReceiverInfoLoader runs off the UI thread and closes
		// the dialog itself.
		if (!WeShopOrderCartView.getCartInfo(view).hasReceiver) {

			Intent launchIntent = new Intent(
					WeShopOrderCartView.getActivity(view),
					BaseActivity.class);

			launchIntent.putExtra("IsModify", false);
			launchIntent.putExtra("IsFirst", true);

			ActionItem actionItem = new ActionItem();
			actionItem.type = 211;
			launchIntent.putExtra("ActionItem", actionItem);

			WeShopOrderCartView.getActivity(view).startActivityForResult(
					launchIntent, 60234);

			WeShopOrderCartView.getLoadingDialog(view)
					.dismiss();

		} else {
			new Thread(new ReceiverInfoLoader(this)).start();
		}
	}

}
