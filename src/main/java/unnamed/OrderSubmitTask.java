/*
 * Requests an order confirmation for the query in actionItem.actionParam and shows it either as a
 * new BaseActivity screen under the "WsOrderInfo" extra or as a WeShopOrderSubmitView in a parent
 * layout. Unlike the other loaders, it builds the request URL itself and sends it through
 * HttpClient.request. It then wraps the response in OrderSubmitInfo. The constructor shows a
 * loading dialog and onPostExecute dismisses it after routing.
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
import cn.ralrotra.client3361579.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int type;
	private Intent intent;
	/**
	 * Stays null when building the URL, the request or the parsing throws, which leads to
	 * load_failed.
	 */
	private OrderSubmitInfo orderInfo;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;
	private LayoutRelative parentLayout;

	public OrderSubmitTask(final Context context, final ActionItem actionItem,
			final int type, final InnerItem innerItem,
			final LayoutRelative wsOrderSubmitParentLayout,
			final RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.type = type;
		this.innerItem = innerItem;
		parentLayout = wsOrderSubmitParentLayout;
		this.layoutParams = layoutParams;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(final Object[] arg0) {
		return loadOrderSubmit();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final OrderSubmitInfo orderSubmitInfo = (OrderSubmitInfo) result;
		// A null result shows load_failed, and a failed status shows the server's message.
		if (orderSubmitInfo != null) {
			if (orderSubmitInfo.status.success) {
				if (type >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WsOrderInfo", orderInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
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
					final WeShopOrderSubmitView weShopOrderSubmitLayout = new WeShopOrderSubmitView(
							context);
					weShopOrderSubmitLayout.setLayoutParams(layoutParams);
					weShopOrderSubmitLayout.setData((BaseActivity) context, orderInfo);
					parentLayout.addView(weShopOrderSubmitLayout);
				}
			} else {
				// A failed status passes the whole status object as well as its message.
				ActionDispatcher.showError((Activity) context,
						orderSubmitInfo.status.message, orderSubmitInfo.status);
			}
		} else {
			ActionDispatcher.showError((Activity) context, context.getString(R.string.load_failed),
					null);
		}
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}

	private OrderSubmitInfo loadOrderSubmit() {
		try {
			final Context context = this.context;
			final String param = actionItem.actionParam;
			// The URL is base + "/weshop/order/WsOrderConfirm." + pageExtension + "?" + the
			// parameter + the common params. For a parameter "pid=3" this gives
			// base/weshop/order/WsOrderConfirm.<ext>?pid=3 followed directly by the common params,
			// with no separator added here.
			final String appaddress = AppConfig.getBaseUrl(context, "");
			final String jsonurl = AppConfig.getCommonParams(context);
			final String urlString = appaddress + "/weshop/order/WsOrderConfirm."
					+ AppConfig.pageExtension + "?" + param + jsonurl;
			orderInfo = new OrderSubmitInfo(
					HttpClient.request(context, urlString, 0, true, false));
		} catch (final Exception e2) {
			e2.printStackTrace();
		}
		return orderInfo;
	}

}
