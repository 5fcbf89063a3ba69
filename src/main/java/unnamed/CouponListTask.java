/*
 * Loads a coupon list off the main thread and then either opens it in a new BaseActivity or adds
 * it as an MListView to a given parent layout. The constructor shows a loading dialog at once.
 * doInBackground fetches through AppUtils.getCouponList with the action parameter and the numbers
 * 1 and 20, and onPostExecute routes on the result and then dismisses the dialog. Because of the
 * casts, the context must be an Activity, and it must be a BaseActivity when type is negative.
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
import cn.ralrotra.client3361579.view.MListView;

public final class CouponListTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int type;
	private Intent intent;
	/**
	 * Written on the background thread and read in onPostExecute, where AsyncTask makes the write
	 * visible; it stays null when the fetch throws.
	 */
	private CouponListInfo couponList;
	private InnerItem innerItem;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;
	private LayoutRelative parentLayout;

	public CouponListTask(final Context context, final ActionItem actionItem,
			final int type, final InnerItem innerItem, final LayoutRelative parentContainer,
			final RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.type = type;
		this.innerItem = innerItem;
		parentLayout = parentContainer;
		this.layoutParams = layoutParams;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(final Object[] arg0) {
		return loadCouponList();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final CouponListInfo couponListInfo = (CouponListInfo) result;
		// A null result shows the generic load_failed text; a response whose status is not
		// successful shows the server's message instead.
		if (couponList != null) {
			if (couponList.status.success) {
				if (type >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("useCouponList", couponList);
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
						// Type 0 starts the screen plainly, while type 1 uses request code 60234
						// so the caller can match the result.
						context.startActivity(intent);
					} else if (type == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// A negative type embeds the list in place with the caller's layout params
					// instead of starting a screen.
					final MListView couponListLayout = new MListView(context);
					couponListLayout.setLayoutParams(layoutParams);
					couponListLayout.setData((BaseActivity) context, actionItem, couponList);
					parentLayout.addView(couponListLayout);
				}
			} else {
				ActionDispatcher.showError((Activity) context, couponList.status.message, couponList.status);
			}
		} else {
			ActionDispatcher.showError((Activity) context, context.getString(R.string.load_failed),
					null);
		}
		loadingDialog.dismiss();
		super.onPostExecute(couponListInfo);
	}

	private CouponListInfo loadCouponList() {
		try {
			couponList = AppUtils.getCouponList(context, actionItem.actionParam, 1, 20);
		} catch (final Exception e2) {
			e2.printStackTrace();
			loadingDialog.dismiss();
		}
		return couponList;
	}

}
