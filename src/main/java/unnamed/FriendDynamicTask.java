/*
 * Loads the first page of friend dynamics, page 1 with 20 items, in the background while a loading
 * dialog is shown. On the UI thread it then opens BaseActivity with the list and the action data,
 * or adds a WeShopFriendDynamicView to the given container. requestMode chooses the path: 0 starts
 * the activity, 1 starts it for result with code 60234, and a negative value embeds the view. Any
 * other positive value builds the intent without starting it. A null result or an unsuccessful
 * status goes to ActionDispatcher.showError instead.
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
import cn.ralrotra.client3361579.view.WeShopFriendDynamicView;

public final class FriendDynamicTask extends AsyncTask<Void, Void, DynamicListResult> {
	private Context context;
	private ActionItem actionItem;
	private Intent intent;
	private int requestMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;
	private DynamicListResult result;

	@Override
	protected final DynamicListResult doInBackground(Void[] params) {
		return fetchList();
	}

	/**
	 * Reads the field set by fetchList rather than the parameter; both refer to the same object,
	 * because fetchList returns that field.
	 */
	@Override
	protected final void onPostExecute(DynamicListResult result) {		
		// A null result means the load threw, or the server returned null, so the generic
		// load_failed text is shown.
		if(this.result != null){
			if(this.result.status.success){
				if(this.requestMode >= 0){
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("FriendDynamicList", this.result);
					this.intent.putExtra("ActionItem",this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// FLAG_ACTIVITY_NO_HISTORY keeps the opened activity out of the back stack
					// once the user leaves it.
					if(!this.actionItem.addToHistory){
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if(this.requestMode == 0){
						this.context.startActivity(this.intent);
					}else if(this.requestMode == 1){
						((Activity)this.context).startActivityForResult(this.intent, 60234);
					}
				}else{
					// Embedding path: the context must be a BaseActivity, and container and
					// layoutParams must be non-null.
					WeShopFriendDynamicView dynamicView = new WeShopFriendDynamicView(this.context);
					dynamicView.setLayoutParams(this.layoutParams);
					dynamicView.setData((BaseActivity)this.context, this.result);
					this.container.addView(dynamicView);
				}
			}else{
				ActionDispatcher.showError((Activity) this.context, this.result.status.message, this.result.status);
			}
		}else{
			ActionDispatcher.showError((Activity) this.context, this.context.getString(R.string.load_failed), null);
		}
		// The dialog is dismissed on every path, whichever branch above was taken.
		this.loadingDialog.dismiss();
		super.onPostExecute(result);
	}
	
	/**
	 * 
	 * 功能： 构造方法，需要指定包容器
	 */
	public FriendDynamicTask(Context context, ActionItem actionItem, int requestMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.requestMode = requestMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown as soon as the task is built, so construction belongs on the UI
		// thread.
		this.loadingDialog = LoadingDialog.create(context);
		this.loadingDialog.show();
	}

	/**
	 * The result is stored in the field as well as returned. If the load throws, the field keeps
	 * its earlier value, which is null for a fresh task.
	 */
	private DynamicListResult fetchList() {
		try {
			this.result = AppUtils.loadFriendDynamics(context, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			loadingDialog.dismiss();
		}
		return result;
	}
}
