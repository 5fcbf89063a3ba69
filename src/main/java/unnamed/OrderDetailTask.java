/*
 * Loads one order's details in the background and then either opens them in a new BaseActivity
 * under the "OrderDetailInfo" extra or adds a WeShopOrderDetailPage to a given parent layout. The
 * constructor shows a loading dialog before the task runs. onPostExecute dismisses the dialog
 * after the success, failed-status or null branch. The negative-type path and the failed-status
 * path cast the context to BaseActivity, so they need that type.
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
import cn.ralrotra.client3361579.view.WeShopOrderDetailPage;

public final class OrderDetailTask extends AsyncTask {
	/**
	 * Set by loadOrderDetail on the background thread; it is the same object as the result passed
	 * to onPostExecute, or null after an exception.
	 */
	private OrderDetailData orderDetail;
	private Context context;
	private ActionItem actionItem;
	private int type;
	private Intent intent;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;
	private LayoutRelative parentLayout;

	public OrderDetailTask(final Context context, final ActionItem actionItem,
			final int type, final InnerItem innerItem,
			final LayoutRelative wsOrderDetailParentLayout,
			final RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.type = type;
		this.innerItem = innerItem;
		parentLayout = wsOrderDetailParentLayout;
		this.layoutParams = layoutParams;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(final Object[] arg0) {
		return loadOrderDetail();
	}

	@Override
	protected final void onPostExecute(final Object result) {

		final OrderDetailData orderDetailData = (OrderDetailData) result;
		// Null means the fetch threw and shows load_failed; a non-null result with a failed status
		// shows the server's message and status.
		if (orderDetailData != null) {
			if (orderDetailData.status.success) {
				// type >= 0 opens a new screen (1 for a result), otherwise the page is added to the parent layout
				if (type >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("OrderDetailInfo", orderDetail);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!actionItem.addToHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Type 1 starts the screen for a result with request code 60234, so the caller
					// can tell this screen's result apart; other non-negative values only build
					// the intent.
					if (type == 0) {
						context.startActivity(intent);
					} else if (type == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// The embedded page uses the layout params handed to the constructor.
					final WeShopOrderDetailPage weShopOrderDetailLayout = new WeShopOrderDetailPage(
							context);
					weShopOrderDetailLayout.setLayoutParams(layoutParams);
					weShopOrderDetailLayout.setData((BaseActivity) context, orderDetail);
					parentLayout.addView(weShopOrderDetailLayout);
				}
			} else {
				ActionDispatcher.showError((BaseActivity) context, orderDetailData.status.message,
						orderDetailData.status);
			}
		} else {
			ActionDispatcher.showError((Activity) context, context.getString(R.string.load_failed),
					null);
		}
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}

	private OrderDetailData loadOrderDetail() {
		try {
			orderDetail = AppUtils.getOrderDetail(context, actionItem.actionParam);
		} catch (final Exception e) {
			// The exception is logged and swallowed, so onPostExecute sees null and reports
			// load_failed.
			e.printStackTrace();
		}
		return orderDetail;
	}

}
