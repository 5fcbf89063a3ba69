/*
 * Closes the grid's activity when the finish button of the alert built by GridErrorDialogTask is
 * pressed, reaching the grid view through that task's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.CListGridView;

/**
 * 完成单击监听器
 */
final class FinishClickListener3 implements DialogInterface.OnClickListener {

	private GridErrorDialogTask errorDialog;

	/**
	 * 实例化新的完成单击监听器
	 * 
	 * @param errorDialog 错误对话框任务
	 */
	FinishClickListener3(GridErrorDialogTask errorDialog) {
		this.errorDialog = errorDialog;
	}

	/**
	 * 处理关闭。
	 */
	@Override
	public final void onClick(DialogInterface dialog, final int whichButton) {
		CListGridView.getActivity(errorDialog.gridLoader.gridView).finish();
	}
}
