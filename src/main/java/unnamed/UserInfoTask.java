/*
 * Fetches user info in the background while a loading dialog shows, then on the UI thread either
 * opens BaseActivity with the action's parameters or, for a negative mode, adds a
 * WeShopUserInfoView to the given container. Failures show an error through ActionDispatcher, and
 * the dialog is dismissed after any result.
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
import cn.ralrotra.client3361579.view.WeShopUserInfoView;

/**
 * 用户信息任务。
 */
public final class UserInfoTask extends AsyncTask {
  private Context context;
  private ActionItem actionItem;
	private LoadingDialog progressDialog;
	private Intent intent;
	private int mode;
	private UserInfoResult userInfo;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private String plusParams;

	/**
	 * 实例化新的用户信息任务。
	 * 
	 * @param context 环境
	 * @param blockItem 块结点项目
	 * @param mode 模式
	 * @param innerItem 内部项目
	 * @param container 容器
	 * @param layoutParams 布局参数
	 * @param plusParams 附加参数
	 */
  public UserInfoTask(Context context, ActionItem blockItem, String plusParams, final int mode,
  											InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = blockItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.plusParams = plusParams;
		// The dialog is created and shown in the constructor, so creating the task shows it even
		// before execute is called.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

  /**
   * 异步执行用户信息任务。
   * 
   * @param params 参数
   * @return 返回用户信息结果
   */
	@Override
	protected final Object doInBackground(Object[] params) {
		return this.fetchUserInfo();
	}

	/**
	 * 请求用户信息。
	 * 
	 * @return 用户信息
	 */
	private UserInfoResult fetchUserInfo() {
		// An exception is printed and leaves userInfo as it was, null on a fresh task, which
		// onPostExecute reports as a system error.
		try {
			// 尝试获取
			this.userInfo = AppUtils.getUserInfo(this.context);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return this.userInfo;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		UserInfoResult userRet = (UserInfoResult) result;
		if (userRet != null) {
			if (userRet.status.success) {
				// Mode 0 starts the activity, 1 starts it for a result, any other non-negative
				// mode builds the intent but starts nothing; negative modes embed the view
				// instead.
				if (this.mode >= 0) {
					// 启动新的Activity
					this.intent = new Intent(this.context, BaseActivity.class);
					// 填充参数
					this.intent.putExtra("UserInfo", this.userInfo);
					this.intent.putExtra("PlusParams", this.plusParams);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// NO_HISTORY is applied with setFlags, replacing any flags set before.
					if (!this.actionItem.addToHistory) {
						// 不保留在历史记录中
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.mode == 0) {
						context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) context).startActivityForResult(this.intent,
								60234);
					}
				} else {
					// 在容器中添加用户信息视图
					WeShopUserInfoView ownerView = new WeShopUserInfoView(
							this.context);
					// The context must be a BaseActivity here, and an Activity for mode 1 and the
					// error paths, or the cast throws ClassCastException.
					ownerView.setLayoutParams(this.layoutParams);
					ownerView.init((BaseActivity) this.context, this.userInfo, this.plusParams);
					this.container.addView(ownerView);
				}
			} else {
        // A failed status passes its own message and status to the error display.
        ActionDispatcher.showError((Activity) context,
          userRet.status.message, userRet.status);
			}
		} else {
      ActionDispatcher.showError((Activity) context,
        context.getString(R.string.item_error_syserr), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(userRet);
	}
}
