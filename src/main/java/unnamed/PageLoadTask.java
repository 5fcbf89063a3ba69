/*
 * Fetches a module page in the background and then presents it. The loading dialog appears as soon
 * as the task is built and is dismissed after onPostExecute handles the outcome. A successful page
 * either launches BaseActivity with the page and action details as extras or, for a negative
 * launch mode, becomes a ModulePageView added to the given container. A failed status or a missing
 * page shows an error.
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
import cn.ralrotra.client3361579.view.ModulePageView;

public final class PageLoadTask extends AsyncTask {
	private ActionItem actionItem;
	/**
	 * 0 starts the activity, 1 starts it for a result with request code 60234, and any negative
	 * value embeds the page in the container. Other positive values build the intent but start
	 * nothing.
	 */
	private int launchMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Context context;
	private LoadingDialog progressDialog;
	private PageResult result;
	private String path;
	private Intent intent;

	public PageLoadTask(Context context, ActionItem actionItem, String path, int launchMode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = params;
		this.path = path;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private PageResult fetchPage() {
		try {
			// The request parameter is the action parameter with the path appended. An exception
			// is printed and leaves result unset, which onPostExecute reports as a load failure.
			this.result = AppUtils.fetchPage(this.context, this.actionItem.apiUrl, this.actionItem.actionParam + this.path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.result;
	}

	protected final Object doInBackground(Object[] params) {
		return fetchPage();
	}

	protected final void onPostExecute(Object resultObject) {
		PageResult pageResult = (PageResult) resultObject;
		if (this.result != null) {
			if (this.result.status.success) {
				if (this.launchMode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ModulePage", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// When the action is not kept in history, the launched activity leaves no
					// back-stack entry.
					if (!this.actionItem.addToHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (this.launchMode == 0)
						this.context.startActivity(this.intent);
					else if (this.launchMode == 1)
						((Activity) this.context).startActivityForResult(this.intent, 60234);
				} else {
					// Embedding requires context to be a BaseActivity, and the container and
					// layout params must be set.
					ModulePageView modulePageView = new ModulePageView(this.context);
					modulePageView.setLayoutParams(this.layoutParams);
					modulePageView.init((BaseActivity) this.context, this.actionItem, this.result);
					this.container.addView(modulePageView);
				}
			} else {
				ActionDispatcher.showError((Activity) this.context, this.result.status.message, this.result.status);
			}
		} else {
			ActionDispatcher.showError((Activity) this.context, this.context.getString(R.string.load_failed), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(pageResult);
	}
}
