package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.view.WeShopOrderCartView;

/**
 * @description 收货地址加载
 */
final class ReceiverInfoLoader implements Runnable {

	private CartReceiverClickListener listener;

	ReceiverInfoLoader(CartReceiverClickListener listener) {
		this.listener = listener;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		try {
			ReceiverInfo detail = AppUtils.loadReceiverDetail((Context) WeShopOrderCartView
					.getActivity(listener.view));

			Intent launchIntent = new Intent(
					WeShopOrderCartView.getActivity(listener.view),
					BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 210;
			launchIntent.putExtra("ReceiverInfo", detail);
			launchIntent.putExtra("ActionItem", actionItem);
			WeShopOrderCartView.getActivity(listener.view).startActivityForResult(
					launchIntent, 60234);

			// Dismissed after the start call here, and in the catch block on failure, so the
			// dialog never stays open.
			WeShopOrderCartView.getLoadingDialog(listener.view)
					.dismiss();
		} catch (Exception ex) {
			ex.printStackTrace();
			WeShopOrderCartView.getLoadingDialog(listener.view).dismiss();
		}
	}

}
