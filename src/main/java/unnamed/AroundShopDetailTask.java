/*
 * Loads one shop's location detail over HTTP off the main thread, then either opens a screen for
 * it or adds a detail view to a given layout. The constructor shows a loading dialog at once.
 * doInBackground builds the request and parses the reply. onPostExecute uses type to decide what
 * to do with the result, and dismisses the dialog.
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
import cn.ralrotra.client3361579.view.WeShopAroundDetailView;

public final class AroundShopDetailTask extends AsyncTask {
	private ActionItem actionItem;
	/**
	 * Holds the parsed reply. It stays null when the network is down or the request throws, and
	 * onPostExecute treats that null as failure.
	 */
	private AroundShopResult detail;
	private Context context;
	private InnerItem innerItem;
	private Intent intent;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;
	/**
	 * shopId becomes the locId query value. type picks the outcome in onPostExecute: a negative
	 * value embeds a view in layout, 0 starts an activity, and 1 starts it for a result.
	 */
	private int shopId;
	private int type;
	
	@Override
	protected final Object doInBackground(Object[] objects) {
		return loadShopDetail();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		AroundShopResult detail = (AroundShopResult)obj;
		// A reply that has no shop also counts as failure and shows the load-failed error.
		if ((detail != null) && (detail.shop != null)) {
			if (type >= 0) {
				AppUtils.log("ZhuiDebug", "ActionHandle  shopDetail...." + actionItem.type);
				AppUtils.log("ZhuiDebug", "ActionHandle  shopDetail...." + detail);
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("AroundShopDetail", detail.shop);
				intent.putExtra("ActionItem", actionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID", actionItem.actionId);
				intent.putExtra("SourceID", actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// The no-history flag is set only when addToHistory is false.
				if (!actionItem.addToHistory)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				// A non-negative type other than 0 or 1 builds the intent but launches nothing.
				if (type == 0)
					context.startActivity(intent);
				else if (type == 1)
					((Activity)context).startActivityForResult(intent, 60234);
			}
			else {
				// For a negative type, context must be a BaseActivity because of the cast below,
				// and layoutParams sizes the view before it is added.
				WeShopAroundDetailView view = new WeShopAroundDetailView(context);
				view.setLayoutParams(layoutParams);
				view.setShopDetail((BaseActivity)context, detail.shop);
				layout.addView(view);
			}						
		}
		else {
			ActionDispatcher.showError((Activity)context, context.getString(R.string.load_failed), null);
		}
		// Every path reaches this dismiss, whether the load succeeded or failed.
		dialog.dismiss();
		super.onPostExecute(detail);
	}

	public AroundShopDetailTask(Context context, ActionItem actionItem, int type, int shopId, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.actionItem = actionItem;
		this.context = context;
		this.type = type;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.shopId = shopId;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	private AroundShopResult loadShopDetail() {
		try {
			if (HashUtil.isNetworkAvailable(this.context))
			{
				Context context = this.context;
				// For shopId 42 the URL is the base URL, then "/weshop/shoploc/wslocdetails.",
				// pageExtension, "?locId=42" and the common parameters.
				String url = AppConfig.getBaseUrl(context, "") + 
				"/weshop/shoploc/wslocdetails." + 
				AppConfig.pageExtension + 
				"?locId=" + 
				this.shopId + 
				AppConfig.getCommonParams(context);
				detail = new AroundShopResult(HttpClient.request(context, url, 0, true, false));
			}
			else {
				ActionDispatcher.showError((Activity)this.context, this.context.getString(R.string.network_unavailable), null);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// After a throw, detail is still null, so onPostExecute shows the load-failed error
			// and calls dismiss again.
			dialog.dismiss();
		}
		return detail;
	}
}
