/*
 * Makes the tapped row's ActionItem the grid view's current action, then reloads the grid; the
 * adapter is used only to reach its grid view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.CListGridView;

/**
 * 列表项目单击监听器
 */
final class ListItemClickListener implements View.OnClickListener {

	private ListTextAdapter adapter;
	private ActionItem item;

	/**
	 * 实例化新的列表项目单击监听器
	 * 
	 * @param listItemAdapter 列表项目适配器
	 * @param item 动作项目
	 */
	ListItemClickListener(ListTextAdapter listItemAdapter, ActionItem item) {
		this.adapter = listItemAdapter;
		this.item = item;
	}

	/**
	 * 处理单击。
	 */
	@Override
	public final void onClick(View v) {
		CListGridView.setCurrentAction(adapter.gridView, item);
		CListGridView.reload(adapter.gridView);
	}
}
