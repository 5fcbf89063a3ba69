/*
 * Turns an ActionItem into a page by its type. Some types start a task that loads the page's data,
 * some start an activity with the item as an extra, and some build a view into a container. The
 * mode tells how the page opens: 0 starts a screen, 1 starts it for a result with request code
 * 60234, and a negative mode builds the view into the given container with the given params.
 * showError shows server messages in a dialog on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.MyCouponActivity;
import cn.ralrotra.client3361579.PaylistActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.LayoutRelative;
import cn.ralrotra.client3361579.main;
import cn.ralrotra.client3361579.view.ActionView;
import cn.ralrotra.client3361579.view.CListGMapView;
import cn.ralrotra.client3361579.view.CListMapView;
import cn.ralrotra.client3361579.view.CShakeView;
import cn.ralrotra.client3361579.view.InnerWebView;
import cn.ralrotra.client3361579.view.WeShopAroundView;
import cn.ralrotra.client3361579.view.WeShopCommentListView;
import cn.ralrotra.client3361579.view.WeShopLoginView;

/**
 * Runs actions: picks the page for an action's type and opens it, and shows the server's
 * messages.
 */
public final class ActionDispatcher
{
	/**
	 * Opens the action's page; from an activity it opens for a result (60234), so that the page
	 * can ask this one to reload or close.
	 */
	public static void dispatch(Context context, ActionItem item, InnerItem innerItem)
	{
		// The mode depends only on the context: an Activity gives 1 and any other context gives 0.
		// It is never negative, so dispatch never builds into a container, and it passes null for
		// the container and params.
		open(context, item, context instanceof Activity ? 1 : 0, innerItem, null, null);
	}

	/**
	 * Opens the action's page: mode 0 starts its screen, 1 starts it for a result, a negative mode
	 * builds the page into the container.
	 */
	public static void open(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params)
	{
		AppUtils.log("ActionDispatcher", "type " + item.type + " zid " + item.zid + " action " + item.actionId);

		// A type with no case matches nothing and opens nothing.
		switch (item.type)
		{
		case 10:
			new PageLoadTask2(context, item, "", mode, innerItem, container, params).execute();
			break;
		case 11:
			new PageLoadTask(context, item, "", mode, innerItem, container, params).execute();
			break;
		case 100:
			// Type 100 brings the main screen to the front and closes the screens above it. It
			// ignores the mode and the container.
			Intent intent = new Intent(context, main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(intent);
			break;
		case 70:
			startPage(context, new Intent(context, MyCouponActivity.class), item, mode, innerItem);
			break;
		case 40:
			new UserInfoTask(context, item, item.actionParam, mode, innerItem, container, params).execute();
			break;
		case 41:
			new FriendDynamicTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 42:
		case 200009:
			new LoadHomePageTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 12:
		case 30:
		case 31:
		case 33:
		case 43:
			openView(context, item, mode, innerItem, container, params);
			break;
		case 44:
		case 45:
		case 46:
		case 47:
		case 48:
			// the user centre's five order states: the order list with the state's filter
			ActionItem orders = new ActionItem();
			orders.type = 232;
			// The type picks one character of "34578". For example, type 46 gives index 2 and the
			// character '5', so the param is "FilterType=5".
			orders.actionParam = "FilterType=" + "34578".charAt(item.type - 44);
			// Opens the new item the same way as the first one, keeping the mode and the
			// container, so it reaches case 232 and MyOrderTask.
			open(context, orders, mode, innerItem, container, params);
			break;
		case 32:
			// A negative mode becomes 0, so the Google map always opens as a screen of its own,
			// even when a container is given.
			startPage(context, new Intent(context, CListGMapView.class), item, mode < 0 ? 0 : mode, innerItem);
			break;
		case 60:
			new ShopCartTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 61:
			new OrderCartTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 62:
			new OrderDetailTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 63:
			new LogisticTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 64:
			// PayTask and OrderOperateTask get only the context and the item, so the mode and the
			// container do not affect these types.
			new PayTask(context, item).execute();
			break;
		case 230:
			new OrderSubmitTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 232:
			new MyOrderTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 244:
		case 245:
			new OrderOperateTask(context, item).execute();
			break;
		case 50:
			new ProductDetailTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 200010:
			new ShopHomeLoader(context, item, mode, innerItem, container, params).execute();
			break;
		case 51:
		case 222:
			// Only a negative mode builds the comment list into the container. Any other mode
			// falls through to case 52.
			if (mode < 0)
			{
				WeShopCommentListView comments = new WeShopCommentListView(context);
				comments.setLayoutParams(params);
				container.addView(comments);
				comments.init((BaseActivity) context, item);
				break;
			}
			// else opened as a page of its own, as the review page is
		case 52:
			// The general BaseActivity screen reads the page to show from the ActionItem extra.
			startPage(context, new Intent(context, BaseActivity.class), item, mode, innerItem);
			break;
		case 17:
		case 261:
			new FavoriteListTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 18:
			new CouponListTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 19:
		case 20:
		case 21:
		case 22:
			ListViewOpener.open(context, item, mode, innerItem, container, params);
			break;
		case 80:
			ActionView.open(context, item, mode, innerItem, container, params);
			break;
		case 81:
			startPage(context, new Intent(context, PaylistActivity.class), item, mode, innerItem);
			break;
		}
	}

	/**
	 * Pages that load their own data (12 a web page in the app, 30 nearby shops, 31 map, 33 shake, 43
	 * the phone login): mode 0 or 1 opens them in the page host, a negative mode builds them into the
	 * container.
	 */
	private static void openView(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params)
	{
		// Covers both mode 0 and mode 1; startPage tells them apart.
		if (mode >= 0)
		{
			startPage(context, new Intent(context, BaseActivity.class), item, mode, innerItem);
		}
		else if (item.type == 30)
		{
			WeShopAroundView view = new WeShopAroundView(context);
			view.setLayoutParams(params);
			container.addView(view);
			view.init((BaseActivity) context, item);
		}
		else if (item.type == 12)
		{
			InnerWebView view = new InnerWebView((BaseActivity) context);
			view.setLayoutParams(params);
			container.addView(view);
			view.loadUrl(item.url);
		}
		else if (item.type == 31)
		{
			CListMapView view = new CListMapView(context);
			view.setLayoutParams(params);
			container.addView(view);
			view.init((BaseActivity) context, item);
		}
		else if (item.type == 33)
		{
			CShakeView view = new CShakeView(context);
			view.setLayoutParams(params);
			container.addView(view);
			view.init((BaseActivity) context, item);
		}
		else
		{
			// The last branch; from open only type 43 reaches it. Unlike the branches above, this
			// view is given its init before it is added to the container.
			WeShopLoginView view = new WeShopLoginView(context);
			view.setLayoutParams(params);
			view.init((BaseActivity) context);
			container.addView(view);
		}
	}

	/** Starts the page's screen with the action; mode 1 for a result. */
	private static void startPage(Context context, Intent intent, ActionItem item, int mode, InnerItem innerItem)
	{
		// The opened screen reads the action and its inner item under these two keys.
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", innerItem);

		// Without addToHistory, the screen is not kept in the back stack once the user leaves it.
		if (!item.addToHistory)
		{
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}

		// Mode 1 needs an Activity, or the cast throws; dispatch only passes 1 for an Activity.
		if (mode == 1)
		{
			((Activity) context).startActivityForResult(intent, 60234);
		}
		else
		{
			context.startActivity(intent);
		}
	}

	/**
	 * Runs the action as dispatch does; what it opens or does reports back to callback when it
	 * asks for a reload. (The callers give no container.)
	 */
	public static void runAction(Context context, ActionItem item, ActionCallback callback, InnerItem innerItem, LayoutRelative container)
	{
		// The callback is stored before the page opens, so it is in place when the page reports
		// back. A context that is not a BaseActivity loses the callback.
		if (context instanceof BaseActivity)
		{
			((BaseActivity) context).actionCallback = callback;
		}
		dispatch(context, item, innerItem);
	}

	/**
	 * Shows the message in a dialog on the activity's UI thread; the status it came with may be
	 * null.
	 */
	public static void showError(final Activity activity, final String message, ActionList status)
	{
		// runOnUiThread runs the dialog at once on the UI thread, and otherwise posts it there, so
		// any thread may call this.
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.system_msg)
						.setMessage(message).setPositiveButton(R.string.OK, null).show();
			}
		});
	}
}
