/*
 * Loads the shopping cart list through AppUtils.getShopCartList and then either opens it in a new
 * BaseActivity under "ShopCartListInfo" or adds a WeShopCartView to a given parent layout. A
 * loading dialog appears in the constructor and is dismissed at the end of onPostExecute. Type 0
 * starts the screen, type 1 starts it for a result with request code 60234, and a negative type
 * embeds it. The cart fetch takes no action parameter, though the parameter is still copied into
 * the intent.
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
import cn.ralrotra.client3361579.view.WeShopCartView;

public final class ShopCartTask extends AsyncTask {

	private Context context;
	private ActionItem actionItem;
	private int type;
	private Intent intent;
	/**
	 * Filled on the background thread; the same object reaches onPostExecute as the result, or
	 * null after an exception.
	 */
	private ShopCartInfo shopCartInfo;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;
	private LayoutRelative parentLayout;

	public ShopCartTask(final Context context, final ActionItem actionItem,
			final int type, final InnerItem itemAdapter,
			final LayoutRelative parentContainer, final RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.type = type;
		innerItem = itemAdapter;
		parentLayout = parentContainer;
		this.layoutParams = layoutParams;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(final Object[] arg0) {
		return loadShopCart();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final ShopCartInfo loaded = (ShopCartInfo) result;
		if (loaded != null) {
			// A null result shows load_failed, and a failed status shows the server's message and
			// status.
			if (loaded.status.success) {
				if (type >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ShopCartListInfo", shopCartInfo);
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
					// Embedding needs a BaseActivity context because setData casts it.
					final WeShopCartView weShopCartLayout = new WeShopCartView(
							context);
					weShopCartLayout.setLayoutParams(layoutParams);
					weShopCartLayout.setData((BaseActivity) context, shopCartInfo);
					parentLayout.addView(weShopCartLayout);
				}
			} else {
				ActionDispatcher.showError((Activity) context,
						loaded.status.message, loaded.status);
			}
		} else {
			ActionDispatcher.showError((Activity) context, context.getString(R.string.load_failed),
					null);
		}
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}

	private ShopCartInfo loadShopCart() {
		try {
			shopCartInfo = AppUtils.getShopCartList(context);
		} catch (final Exception e2) {
			// Only logged, so onPostExecute takes the load_failed path.
			e2.printStackTrace();
		}
		return shopCartInfo;
	}
}
