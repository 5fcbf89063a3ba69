/*
 * Handles a choice in the status dialog's list: indices below the action count dispatch that
 * action, and the index right after the actions restarts the grid loader unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.CListGridView;

/**
 * 项目对话框监听器。
 */
public final class ItemDialogListener implements DialogInterface.OnClickListener {
	private CListGridView gridView;
	private ActionList status;
	private Context context;
	private CharSequence[] items;

	/**
	 * 实例化新的项目对话框监听器。
	 * 
	 * @param t 数据显示网格
	 * @param status 结果
	 * @param context 环境
	 * @param items 项目
	 */
	public ItemDialogListener(CListGridView t, ActionList status, Context context,
			CharSequence[] items) {
		this.gridView = t;
		this.status = status;
		this.context = context;
		this.items = items;
	}

	/**
	 * 处理单击。
	 */
	@Override
	public final void onClick(DialogInterface dialog, final int whichButton) {
		// Example: with three actions, indices 0 to 2 dispatch, 3 reloads, and any higher index
		// takes no action.
		if (whichButton < status.actions.size()) {
			// 执行选中的动作
			ActionDispatcher.dispatch(context, (ActionItem) status.actions.get(whichButton), null);
		} else if (whichButton == status.actions.size() && !status.noRetry) {
			// 选中动作之后的一项且尚未结束时，重新装入
			new Thread(CListGridView.getLoader(gridView)).start();
		} else {
			CharSequence[] items = this.items;
		}
	}
}
