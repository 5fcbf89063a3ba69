/*
 * Retry button of GridErrorDialogTask's alert: shows the grid's progress dialog again and reruns
 * the grid's loader on a new thread, without changing page or request parameters.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.CListGridView;

/**
 * 再试单击监听器
 */
final class RetryClickListener2 implements DialogInterface.OnClickListener {

	private GridErrorDialogTask errorDialog;

	/**
	 * 实例化新的再试单击监听器
	 * 
	 * @param errorDialog 错误对话框任务
	 */
	RetryClickListener2(GridErrorDialogTask errorDialog) {
		this.errorDialog = errorDialog;
	}

	/**
	 * 处理重新装入数据。
	 */
	@Override
	public final void onClick(DialogInterface dialog, final int whichButton) {
		CListGridView.getProgressDialog(errorDialog.gridLoader.gridView).show();
		new Thread(CListGridView.getLoader(errorDialog.gridLoader.gridView))
				.start();

	}
}
