/*
 * Shows, on the UI thread, an alert with the failed request's exception message; its retry button
 * reloads through RetryClickListener2 and its finish button closes the activity through
 * FinishClickListener3.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CListGridView;

/**
 * 网格错误对话框任务
 */
final class GridErrorDialogTask implements Runnable {

	final GridLoader gridLoader;
	private Exception e;

	/**
	 * 实例化新的错误对话框任务
	 * 
	 * @param gridLoader 块结点网格视图内容装入器
	 * @param e 异常
	 */
	GridErrorDialogTask(GridLoader gridLoader, Exception e) {
		this.gridLoader = gridLoader;
		this.e = e;

	}

	/**
	 * 处理显示对话框。
	 */
	@Override
	public final void run() {
		// Any exception from building or showing the dialog is caught and ignored, so then no
		// dialog appears.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(gridLoader.gridView))
					.setIcon(R.drawable.alert_dialog_icon).setTitle(
							R.string.request_error).setMessage(e.getMessage())
					.setPositiveButton(R.string.retry,
							new RetryClickListener2(this)).setNegativeButton(
							R.string.finish, new FinishClickListener3(this))
					.show();
		} catch (Exception ex) {
		}
	}
}
