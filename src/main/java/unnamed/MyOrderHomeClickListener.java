/*
 * Home button handler that returns from the order list to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.main;
import cn.ralrotra.client3361579.view.WeShopMyOrderView;

/**
 * @description 显示订单列表点击HOME按钮监听
 */
public final class MyOrderHomeClickListener implements View.OnClickListener {

	private WeShopMyOrderView myOrderView;

	public MyOrderHomeClickListener(WeShopMyOrderView myOrderView) {
		super();
		this.myOrderView = myOrderView;
	}

	@Override
	public final void onClick(View v) {
		Intent launchIntent = new Intent(
				WeShopMyOrderView.getActivity(myOrderView), main.class);
		// CLEAR_TOP finishes any activities above an existing main instance, and SINGLE_TOP lets
		// that instance receive the intent instead of being recreated.
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopMyOrderView.getActivity(myOrderView).startActivity(launchIntent);
	}

}
