/*
 * Shows a request error alert for the shake view with a fixed retry message and one finish button
 * handled by ShakeFinishClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CShakeView;

/**
 * 摇一摇错误对话框任务
 */
public final class ShakeErrorDialogTask implements Runnable {

	private CShakeView shakeView;

	/**
	 * 实例化错误对话框任务。
	 * 
	 * @param sView 摇一摇视图
	 */
	public ShakeErrorDialogTask(CShakeView sView) {
		this.shakeView = sView;
	}

	/**
	 * Gives code outside this class access to the private shake view.
	 */
	static CShakeView getShakeView(ShakeErrorDialogTask task) {
		return task.shakeView;
	}

	/**
	 * 处理显示对话框。
	 */
	@Override
	public final void run() {
		// Exceptions while building or showing the dialog are printed, not rethrown.
		try {
			new AlertDialog.Builder(CShakeView.getActivity(shakeView)).setIcon(
					R.drawable.alert_dialog_icon).setTitle(R.string.request_error)
					.setMessage(R.string.Retry_item_error).setNegativeButton(
							R.string.finish, new ShakeFinishClickListener(this)).show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
