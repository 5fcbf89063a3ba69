/*
 * Loads a shop home page off the UI thread and then shows it. The constructor shows a loading
 * dialog at once. doInBackground requests wsindex with the action's parameters and keeps the
 * parsed ShopHomeResult in a field. onPostExecute then opens the result in BaseActivity, builds a
 * WeShopShopHomeView inside the given container, or shows an error, and finally dismisses the
 * dialog.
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
import cn.ralrotra.client3361579.view.WeShopShopHomeView;

/**
 * @description 加载ShopHome数据
 */
public final class ShopHomeLoader extends AsyncTask {

	private ShopHomeResult shopHome;

	private ActionItem actionItem;

	private InnerItem innerItem;

	private int launchMode;

	private LayoutRelative container;

	private Intent launchIntent;

	private Context context;

	private RelativeLayout.LayoutParams layoutParams;

	private LoadingDialog progressDialog;


	public ShopHomeLoader(Context context, ActionItem actionItem,
			int launchMode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		super();
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;

		progressDialog = LoadingDialog.create(context);

		progressDialog.show();
	}

	/**
	 * @description 请求店铺首页数据
	 */
	private ShopHomeResult loadShopHome() {

		try {

			Context context = this.context;
			String actionParam = actionItem.actionParam;
			String url = AppConfig.getBaseUrl(context, "")
					+ "/weshop/shop/wsindex." + AppConfig.pageExtension
					+ "?" + actionParam + AppConfig.getCommonParams(context);
			// On an exception shopHome stays null, which onPostExecute reports with the
			// app_loadpage_fail string.
			shopHome = new ShopHomeResult(HttpClient.request(context, url,
					0, true, false));

		} catch (Exception e) {

			e.printStackTrace();

			progressDialog.dismiss();

		}

		return shopHome;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadShopHome();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected final void onPostExecute(Object result) {

		// The field is read instead of result; both hold the value loadShopHome returned.
		if (shopHome != null) {
			if (shopHome.status.success) {
				// launchMode 0 starts the activity and 1 starts it for a result with 60234; any
				// other non-negative value builds the intent but starts nothing. A negative mode
				// embeds the view in container instead, which needs context to be a BaseActivity.
				if (launchMode >= 0) {
					launchIntent = new Intent(context, BaseActivity.class);
					launchIntent.putExtra("ShopHomeIndex", shopHome);
					launchIntent.putExtra("ActionItem", actionItem);
					launchIntent.putExtra("ZID", actionItem.zid);
					launchIntent.putExtra("ActionID", actionItem.actionId);
					launchIntent.putExtra("SourceID", actionItem.sourceId);
					launchIntent.putExtra("ActionParam", actionItem.actionParam);
					launchIntent.putExtra("InnerItem", innerItem);
					// setFlags replaces any flags, and this intent is new; without addToHistory,
					// the opened activity leaves no entry in the back stack.
					if (!actionItem.addToHistory) {
						launchIntent
								.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (launchMode == 0) {
						context.startActivity(launchIntent);
					} else if (launchMode == 1) {
						((Activity) context).startActivityForResult(
								launchIntent, 60234);
					}
				} else {
					WeShopShopHomeView shopHomeView = new WeShopShopHomeView(
							context);
					shopHomeView.setLayoutParams(layoutParams);
					shopHomeView.init((BaseActivity) context, actionItem,
							shopHome);
					container.addView(shopHomeView);
				}
			} else {
				ActionDispatcher.showError((Activity) context,
						shopHome.status.message, shopHome.status);
			}
		} else {
			ActionDispatcher.showError((Activity) context,
					context.getString(R.string.app_loadpage_fail), null);
		}

		progressDialog.dismiss();

		super.onPostExecute(result);
	}

}
