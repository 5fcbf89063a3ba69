/*
 * The constructor shows a loading dialog at once, so it must run on the UI thread. doInBackground
 * fetches through AppUtils.getOrderCart, and onPostExecute dismisses the dialog and then shows
 * either an error or the order. The context must be an Activity for errors and results, and a
 * BaseActivity for the negative type.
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
import cn.ralrotra.client3361579.view.WeShopOrderCartView;

/**
 * Loads the order built from cart entries (actionParam "CartID=..") or from one product
 * ("ItemId=..&SkuID=..&BuyCount=..", which the server puts in the cart first) and shows it: as
 * a screen (type 0, or for a result: 1 with request 60234, above 1 with that request code) or in
 * the parent layout (negative type).
 */
public final class OrderCartTask extends AsyncTask
{
	private Context context;
	private ActionItem actionItem;
	private int type;
	private InnerItem innerItem;
	private LayoutRelative parentLayout;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;

	public OrderCartTask(Context context, ActionItem actionItem, int type, InnerItem innerItem, LayoutRelative parentLayout,
			RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.type = type;
		this.innerItem = innerItem;
		this.parentLayout = parentLayout;
		this.layoutParams = layoutParams;
		loadingDialog = LoadingDialog.create(context);
		// The dialog is shown here, so every task that is constructed must also be executed, or
		// nothing dismisses it.
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] args)
	{
		try
		{
			return AppUtils.getOrderCart(context, actionItem.actionParam);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any exception becomes null, which onPostExecute reports with the generic load_failed
			// text.
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		// Dismissed before any branch runs, errors included.
		loadingDialog.dismiss();
		OrderCartInfo info = (OrderCartInfo) result;
		if (info == null)
		{
			ActionDispatcher.showError((Activity) context, context.getString(R.string.load_failed), null);
		}
		else if (!info.status.success)
		{
			// A failed status passes the server's message and the status itself to showError.
			ActionDispatcher.showError((Activity) context, info.status.message, info.status);
		}
		else if (type >= 0)
		{
			Intent intent = new Intent(context, BaseActivity.class);
			// The parsed info is sent whole as an extra, which depends on it being Serializable.
			intent.putExtra("OrderCartInfo", info);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("InnerItem", innerItem);
			// Type 0 starts the screen without a result. Type 1 uses request code 60234, the same
			// code ListViewOpener mode 1 uses, and a higher type such as 5 is used as its own
			// request code.
			if (type == 0)
			{
				context.startActivity(intent);
			}
			else
			{
				((Activity) context).startActivityForResult(intent, type == 1 ? 60234 : type);
			}
		}
		else
		{
			// A negative type builds the view directly into parentLayout with the params given to
			// the constructor, and setData receives the context cast to BaseActivity.
			WeShopOrderCartView view = new WeShopOrderCartView(context);
			view.setLayoutParams(layoutParams);
			view.setData((BaseActivity) context, info);
			parentLayout.addView(view);
		}
	}
}
