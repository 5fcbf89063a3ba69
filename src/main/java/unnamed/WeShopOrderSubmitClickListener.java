/*
 * On click, dispatches the submit action from the order submit view's submit info, with the view's
 * activity as context and no extra argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopOrderSubmitView;

public final class WeShopOrderSubmitClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView submitView;

	public WeShopOrderSubmitClickListener(WeShopOrderSubmitView view)
	{
		submitView = view;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(WeShopOrderSubmitView.getActivity(submitView), WeShopOrderSubmitView.getSubmitInfo(submitView).submitAction, null);
	}
}
