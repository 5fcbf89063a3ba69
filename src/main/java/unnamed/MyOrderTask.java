/*
 * Loads the user's order list and presents it either as a new BaseActivity screen or as a
 * WeShopMyOrderView in a parent layout. The constructor first turns the last digit of
 * actionItem.actionParam into a hint string, then shows a loading dialog. doInBackground calls
 * AppUtils.getMyOrders with the parameter and the numbers 20 and 1, and onPostExecute routes on
 * the result and then dismisses the dialog. The hint travels with the data in both branches.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.LayoutRelative;
import cn.ralrotra.client3361579.view.WeShopMyOrderView;

public final class MyOrderTask extends AsyncTask {

	private Context context;
	private ActionItem actionItem;
	private int type;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private OrderData orderData;
	private LoadingDialog loadingDialog;
	/**
	 * Null unless a non-empty parameter is given; a null value is still put into the intent under
	 * "hintStr".
	 */
	private String hintStr = null;
	private LayoutRelative parentLayout;

	public MyOrderTask(final Context context, final ActionItem actionItem,
			final int type, final InnerItem innerItem,
			final LayoutRelative wsOrderParentLayout,
			final RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.type = type;
		this.innerItem = innerItem;
		parentLayout = wsOrderParentLayout;
		this.layoutParams = layoutParams;
		// A null or empty parameter leaves hintStr null. Otherwise the last character must be a
		// digit, or Integer.parseInt throws from the constructor. For example, a parameter ending
		// in 5 selects R.string.order_hint_shipped, while 0, 1, 2, 7 and 9 take the default.
		if (actionItem.actionParam != null && !actionItem.actionParam.equals("")) {
			final String param = actionItem.actionParam;
			// the last digit of the parameter selects the hint text
			switch (Integer.parseInt(param.substring(param
					.length() - 1))) {
			case 8:
				hintStr = context.getResources().getString(R.string.order_hint_cancelled);
				break;
			case 3:
				hintStr = context.getResources().getString(R.string.order_hint_unpaid);
				break;
			case 5:
				hintStr = context.getResources().getString(R.string.order_hint_shipped);
				break;
			case 4:
				hintStr = context.getResources().getString(R.string.order_hint_paid);
				break;
			case 6:
				hintStr = context.getResources().getString(R.string.order_hint_all);
				break;
			default:
				hintStr = context.getResources().getString(R.string.order_hint_done);
			}
		}
		// The dialog is shown only after the hint is resolved, so when parsing throws no dialog is
		// left on screen.
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(final Object[] arg0) {
		return loadMyOrder();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final OrderData hShopOrderData = (OrderData) result;
		// Null data, left by a thrown fetch, shows load_failed; a failed status shows the server's
		// message with its status.
		if (hShopOrderData != null) {
			if (hShopOrderData.status.success) {
				if (type >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("Order", orderData);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// The opened screen gets the same hint that the embedded view receives below.
					intent.putExtra("hintStr", hintStr);
					if (!actionItem.addToHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (type == 0) {
						context.startActivity(intent);
					} else if (type == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					final WeShopMyOrderView myOrderLayout = new WeShopMyOrderView(
							context);
					myOrderLayout.setLayoutParams(layoutParams);
					// The view gets the hint and the raw parameter along with the data, matching
					// what the intent branch sends.
					myOrderLayout.setData((BaseActivity) context, orderData, hintStr,
							actionItem.actionParam);
					parentLayout.addView(myOrderLayout);
				}
			} else {
				ActionDispatcher.showError((BaseActivity) context,
						hShopOrderData.status.message, hShopOrderData.status);
			}
		} else {
			ActionDispatcher.showError((Activity) context, context
					.getString(R.string.load_failed), null);
		}
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}

	private OrderData loadMyOrder() {
		try {
			orderData = AppUtils.getMyOrders(context, actionItem.actionParam, 20, 1);
		} catch (final Exception e) {
			// The exception is only logged, so orderData stays null and onPostExecute shows
			// load_failed.
			e.printStackTrace();
		}
		return orderData;
	}
}
