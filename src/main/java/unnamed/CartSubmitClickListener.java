/*
 * Submit button handler for the order cart. With a receiver set, it shows the loading dialog and
 * posts a CartSubmitRunnable to the view's UI handler; without one, it shows a prompt asking for a
 * shipping address.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopOrderCartView;

/**
 * @description 提交监听
 */
public final class CartSubmitClickListener implements View.OnClickListener {

	final WeShopOrderCartView view;
	
	public CartSubmitClickListener(WeShopOrderCartView view) {
		this.view = view;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		if (WeShopOrderCartView.getCartInfo(view).receiver != null) {
			WeShopOrderCartView.getLoadingDialog(view).show();
			WeShopOrderCartView.getUiHandler(view).post(new CartSubmitRunnable(this));
		} else {
			WeShopOrderCartView.showMessage(view,
					WeShopOrderCartView.getActivity(view),
					"请填写收货地址！");
		}
	}

}
