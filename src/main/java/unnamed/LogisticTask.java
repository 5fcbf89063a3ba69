/*
 * Fetches logistics data for actionItem.actionParam in the background and shows it either as a new
 * BaseActivity screen or as a WeShopLogisticView added to a parent layout. A loading dialog is
 * shown from the constructor and dismissed at the end of onPostExecute, after whichever branch
 * runs. When type is 1 the screen is started for a result with request code 60234; type 0 starts
 * it plainly.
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
import cn.ralrotra.client3361579.view.WeShopLogisticView;

public final class LogisticTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int type;
	private Intent intent;
	/**
	 * Holds the fetched data; on an exception it stays null, which onPostExecute reports as
	 * load_failed.
	 */
	private LogisticData logisticData;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;
	private LayoutRelative parentLayout;

	public LogisticTask(final Context context, final ActionItem actionItem,
			final int type, final InnerItem innerItem,
			final LayoutRelative wsAttributionParentLayout,
			final RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.type = type;
		this.innerItem = innerItem;
		parentLayout = wsAttributionParentLayout;
		this.layoutParams = layoutParams;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(final Object[] arg0) {
		return loadLogistic();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final LogisticData logisticData2 = (LogisticData) result;
		// The status is read only after the null check. A failed status passes both its message
		// and the status object to the error display.
		if (logisticData2 != null) {
			if (logisticData2.status.success) {
				if (type >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("LogisticInfo", logisticData);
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
					// A negative type embeds the view with the caller's layout params.
					final WeShopLogisticView weShopLogisticLayout = new WeShopLogisticView(
							context);
					weShopLogisticLayout.setLayoutParams(layoutParams);
					weShopLogisticLayout.setData((BaseActivity) context, logisticData);
					parentLayout.addView(weShopLogisticLayout);
				}
			} else {
				// This cast requires a BaseActivity context, stricter than the Activity cast used
				// for the null case.
				ActionDispatcher.showError((BaseActivity) context, logisticData2.status.message,
						logisticData2.status);
			}
		} else {
			ActionDispatcher.showError((Activity) context, context.getString(R.string.load_failed),
					null);
		}
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}

	private LogisticData loadLogistic() {
		try {
			logisticData = AppUtils.getLogistic(context, actionItem.actionParam);
		} catch (final Exception e2) {
			e2.printStackTrace();
		}
		return logisticData;
	}

}
