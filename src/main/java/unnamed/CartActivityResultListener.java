/*
 * Handles the reply from the receiver screen for the order cart. When the request and result codes
 * match, it reads the ReceiverInfo extra, shows the name and address rows in place of the hint,
 * and records the receiver id on the cart view. If this receiver differs from the one freight was
 * last calculated for, it starts a YunfeiCalcTask on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopOrderCartView;

/**
 * @description 活动结果监听
 */
public final class CartActivityResultListener implements ActivityResultCallback {

	final WeShopOrderCartView view;
	
	public CartActivityResultListener(WeShopOrderCartView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// 60234 is the request code that CartReceiverClickListener and ReceiverInfoLoader launch
		// with; any other reply is ignored.
		if (requestCode == 60234
				&& (resultCode == 10002 || resultCode == 10003)) {

			ReceiverInfo info = (ReceiverInfo) data
					.getSerializableExtra("ReceiverInfo");

			if (info != null) {

				WeShopOrderCartView.getReceiverNameView(view).setVisibility(
						View.VISIBLE);
				WeShopOrderCartView.getReceiverAddressView(view).setVisibility(
						View.VISIBLE);
				WeShopOrderCartView.getReceiverHintView(view).setVisibility(
						View.GONE);
				String namePrefix = WeShopOrderCartView.getActivity(view)
						.getResources().getString(
								R.string.weshop_order_cart_receiver_info);
				// The mobile number wins over the phone number; if both are empty the name line
				// keeps its previous text.
				if (!info.mobileNumber.equals("")) {
					WeShopOrderCartView.getReceiverNameView(view).setText(namePrefix
							+ " " + info.receiverName + "  "
							+ info.mobileNumber);
				} else if (!info.phoneNumber.equals("")) {
					WeShopOrderCartView.getReceiverNameView(view).setText(namePrefix
							+ " " + info.receiverName + "  "
							+ info.phoneNumber);
				}
				WeShopOrderCartView.getReceiverAddressView(view).setText(info.address);

				WeShopOrderCartView.setReceiverId(view,(long) info.id);

				// 收货地址变化时重新计算运费
				if (WeShopOrderCartView.getFreightReceiverId(view) != info.id) {
					// The id is stored before the thread starts, so a repeated reply for the same
					// receiver starts no second calculation.
					WeShopOrderCartView.setFreightReceiverId(view,info.id);
					new Thread(new YunfeiCalcTask(this, info)).start();
				}
			}
		}
	}

}
