package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.PaylistActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.LayoutRelative;
import cn.ralrotra.client3361579.main;
import cn.ralrotra.client3361579.view.ActionView;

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

		switch (item.type)
		{
		case 100:
			Intent intent = new Intent(context, main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(intent);
			break;
		case 80:
			ActionView.open(context, item, mode, innerItem, container, params);
			break;
		case 81:
			Intent pay = new Intent(context, PaylistActivity.class).putExtra("ActionItem", item);
			if (mode == 1)
				((Activity) context).startActivityForResult(pay, 60234);
			else
				context.startActivity(pay);
			break;
		}
	}

	/**
	 * Shows the message in a dialog on the activity's UI thread; the status it came with may be
	 * null.
	 */
	public static void showError(final Activity activity, final String message, ActionList status)
	{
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
