/*
 * Confirms a quantity picked in a range dialog. On click it closes the dialog, stores the range's
 * value as the order quantity, and shows it through the quantity format string. For example, a
 * value of 3 fills the format's integer slot with 3.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.MyRange;
import cn.ralrotra.client3361579.view.WeShopOrderSubmitView;

public final class WeShopRangeSelectClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView view;
	private Dialog dialog;
	private MyRange range;

	public WeShopRangeSelectClickListener(WeShopOrderSubmitView view, Dialog dialog, MyRange range)
	{
		this.view = view;
		this.dialog = dialog;
		this.range = range;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		WeShopOrderSubmitView.getOrderInfo(this.view).quantity = range.getValue();
		WeShopOrderSubmitView.getQuantityView(this.view).setText(String.format(this.view.getResources().getString(R.string.weshop_submit_order_quantity_format), new Object[] { Integer.valueOf(range.getValue()) }));
	}
}
