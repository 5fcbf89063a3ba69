/*
 * Loads a home page in the background, then either opens it in a new BaseActivity or embeds it as
 * a personal-center view. The constructor shows a loading dialog at once. doInBackground fetches
 * page 1 with 20 entries into the homePage field, and onPostExecute reads that field, not its
 * argument, to decide what to do. The mode chooses the outcome: 0 starts the activity, 1 starts it
 * for a result, any other non-negative value builds the intent without starting it, and a negative
 * value adds the view to the container.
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
import cn.ralrotra.client3361579.view.WeShopPersonalCenterView;

public final class LoadHomePageTask extends AsyncTask {
	private Context context;
	private ActionItem action;
	private InnerItem innerItem;
	private Intent intent;
	private int mode;
	private HomePageData homePage;

	private LoadingDialog progressDialog;

	private LayoutRelative container;
	
	private RelativeLayout.LayoutParams layoutParams;

	public LoadHomePageTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private HomePageData loadHomePage() {
		try {
			// An exception leaves homePage null, which onPostExecute reports as a load failure.
			this.homePage = AppUtils.getHomePage(this.context, this.action.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			this.progressDialog.dismiss();
		}
		return this.homePage;
	}

	protected Object doInBackground(Object[] params) {
		return loadHomePage();
	}

	protected void onPostExecute(Object result) {
		if (this.homePage != null) {
			if (this.homePage.status.success) {
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("HomePage", this.homePage);
					this.intent.putExtra("ActionItem", this.action);
					this.intent.putExtra("ZID", this.action.zid);
					this.intent.putExtra("ActionID", this.action.actionId);
					this.intent.putExtra("SourceID", this.action.sourceId);
					this.intent.putExtra("ActionParam", this.action.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without history, the launched page is not kept in the back stack once the
					// user navigates away from it.
					if (!this.action.addToHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					WeShopPersonalCenterView personalCenterView = new WeShopPersonalCenterView(this.context);
					personalCenterView.setLayoutParams(this.layoutParams);
					// The context must be a BaseActivity here, and the Activity casts in the error
					// branches need an Activity context too.
					personalCenterView.init((BaseActivity)this.context, this.action, this.homePage);
					this.container.addView(personalCenterView);
				}
			}
			else {
				ActionDispatcher.showError((Activity) this.context, this.homePage.status.message, this.homePage.status);
			}
		} else {
			ActionDispatcher.showError((Activity) this.context, this.context.getString(R.string.load_failed), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}
}
