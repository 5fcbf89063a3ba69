/*
 * Fetches the shopping cart count from the WsShopCartListSimple address, built from the base URL
 * and the common params. It stores the count in MyApplication.shopCartCount and then either
 * refreshes the given adapter or updates the badge text view. No loading dialog is shown for this
 * request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.R;

public final class ShopCartCountTask extends AsyncTask {
	private Context context;
	private ShopCartCountInfo countInfo;
	private boolean hideCount = false;
	private TextView countTV;
	private ItemAdapter adapter;

	public ShopCartCountTask(final Context context,
			final TextView countTV, final ItemAdapter adapter,
			final boolean isHide) {
		this.context = context;
		this.countTV = countTV;
		this.adapter = adapter;
		hideCount = isHide;
	}

	@Override
	protected final Object doInBackground(final Object[] arg0) {
		return loadCartCount();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final ShopCartCountInfo loaded = (ShopCartCountInfo) result;
		if (loaded != null) {
			if (loaded.status.success) {
				MyApplication.shopCartCount = countInfo.count;
				// The badge is touched only when no adapter is given. Count 3 with hideCount false
				// shows "3"; with hideCount true the text is set but hidden. A count of 0 or less
				// hides it.
				if (countTV != null && adapter == null) {
					if (countInfo.count > 0) {
						if (hideCount) {
							countTV.setVisibility(View.GONE);
						} else {
							countTV.setVisibility(View.VISIBLE);
						}
						countTV.setText(countInfo.count + "");
					} else {
						countTV
								.setVisibility(View.GONE);
					}
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				ActionDispatcher.showError((Activity) context,
						loaded.status.message,
						loaded.status);
			}
		} else {
			ActionDispatcher.showError((Activity) context, context.getString(R.string.load_failed),
					null);
		}
		super.onPostExecute(result);
	}

	private ShopCartCountInfo loadCartCount() {
		try {
			final Context context = this.context;
			final String appaddress = AppConfig.getBaseUrl(context, "");
			final String jsonurl = AppConfig.getCommonParams(context);
			final String urlString = appaddress + "/weshop/order/WsShopCartListSimple."
					+ AppConfig.pageExtension + "?" + jsonurl;
			// On an exception countInfo stays null, and onPostExecute shows load_failed.
			countInfo = new ShopCartCountInfo(
					HttpClient.request(context, urlString, 0, true, false));
		} catch (final Exception e2) {
			e2.printStackTrace();
		}
		return countInfo;
	}

}
