/*
 * Restarts the grid from page one at the tapped image item's URL, showing the progress dialog and
 * running the grid's loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.CListGridView;

/**
 * 网格项目单击监听器。
 */
final class GridItemClickListener implements View.OnClickListener {

	private GridItemAdapter adapter;
	private ImageItem item;

	/**
	 * 实例化新的网格项目单击监听器。
	 * 
	 * @param adapter 块结点网格视图项目适配器
	 * @param item 图片项目
	 */
	GridItemClickListener(GridItemAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;

	}

	/**
	 * 处理单击。
	 */
	@Override
	public final void onClick(View v) {
		// 现在重新指定URL的数值，并且从第1页开始
		CListGridView.setPage(adapter.gridView, 1);
		CListGridView.getRequestParams(adapter.gridView).url = item.url;
		// 现在是第一次装入
		CListGridView.setFirstLoad(adapter.gridView, true);
		CListGridView.getProgressDialog(adapter.gridView).show();
		new Thread(CListGridView.getLoader(adapter.gridView)).start();
	}
}
