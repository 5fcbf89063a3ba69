/*
 * Click handler that passes the cart info's linkAction and the cart view's activity to
 * ActionDispatcher.dispatch, with null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopOrderCartView;

/**
 * @description 执行购物车信息中的链接动作
 */
public final class CartActionClickListener implements View.OnClickListener {

	private WeShopOrderCartView view;

	public CartActionClickListener(WeShopOrderCartView view) {
		super();
		this.view = view;
	}

	@Override
	public final void onClick(View arg0) {
		ActionDispatcher.dispatch(WeShopOrderCartView.getActivity(view),
				WeShopOrderCartView.getCartInfo(view).linkAction, null);
	}

}
