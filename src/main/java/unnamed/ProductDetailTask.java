/*
 * Works in three steps. The constructor shows a loading dialog at once, doInBackground fetches the
 * page off the UI thread, and onPostExecute closes the dialog and then either reports a failure or
 * shows the page. A null result stands for any exception during loading, while a result whose
 * status is not successful shows the server's message. The context is cast to Activity, and to
 * BaseActivity in the embedded case, so it must be one.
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
import cn.ralrotra.client3361579.view.WeShopDetailPageView;

/**
 * Loads a product page (action type 50) and shows it: as a page of its own (mode 0 or 1, extra
 * "ProductDetail") or built into the container (negative mode).
 */
public final class ProductDetailTask extends AsyncTask
{
	private Context context;
	private ActionItem item;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private LoadingDialog dialog;

	public ProductDetailTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params)
	{
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
		// The dialog appears as soon as the task is built, before execute is called; onPostExecute
		// dismisses it on every path.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	protected final Object doInBackground(Object[] args)
	{
		try
		{
			return AppUtils.getProductDetail(context, item);
		}
		catch (Exception e)
		{
			// Any failure is logged and turned into null, which onPostExecute reports with the
			// generic load-failure string.
			AppUtils.log("ProductDetailTask", "load failed: " + e);
			return null;
		}
	}

	protected final void onPostExecute(Object result)
	{
		dialog.dismiss();
		ProductDetail detail = (ProductDetail) result;

		if (detail == null)
		{
			ActionDispatcher.showError((Activity) context, context.getString(R.string.app_loadpage_fail), null);
		}
		else if (!detail.status.success)
		{
			ActionDispatcher.showError((Activity) context, detail.status.message, detail.status);
		}
		else if (mode >= 0)
		{
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ProductDetail", detail);
			intent.putExtra("ActionItem", item);
			intent.putExtra("InnerItem", innerItem);

			// Without addToHistory, the new activity is not kept on the back stack once the user
			// leaves it.
			if (!item.addToHistory)
			{
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}

			// Mode 1 starts the page for a result under the fixed request code; mode 0 just starts
			// it.
			if (mode == 1)
			{
				((Activity) context).startActivityForResult(intent, 60234);
			}
			else
			{
				context.startActivity(intent);
			}
		}
		else
		{
			// Negative mode: the view gets the params passed to the constructor and is added to
			// the container before init fills it.
			WeShopDetailPageView view = new WeShopDetailPageView(context);
			view.setLayoutParams(params);
			container.addView(view);
			view.init((BaseActivity) context, item, detail);
		}
	}
}
