/*
 * Loads the next page when the list is scrolled to its last item, showing the footer and starting
 * the list's loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.CListView;

/**
 * 滚动加载监听器
 */
public final class ScrollLoadListener implements ScrollListener {
	private CListView listView;
	
	/**
	 * 滚动到底部的时候加载更多项目
	 * 
	 * @param listView 列表视图
	 */
	public ScrollLoadListener(CListView listView) {
		this.listView = listView;
	}

	/**
	 * 当滑动的时候调用
	 * 
	 * @param firstVisibleItem 首先可见的项目
	 * @param visibleItemCount 可见项目数目
	 * @param totalItemCount 总项目数目
	 */
	@Override
	public final void onScroll(final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
		// A list that fits on screen never pages. Example: first 10, visible 5, total 15 meets the
		// end test; the last-first check then stops a second request while the list stays at that
		// end.
		if (visibleItemCount < totalItemCount) {
			// 如果已经滚动到最后一项，那么允许请求下一页面
			if (firstVisibleItem + visibleItemCount == totalItemCount) {
				if (firstVisibleItem != CListView.getLastFirstVisible(this.listView)) {
					// 记录当前的首先项目，如果当前的项目号不等，那么说明可以刷新
					CListView.setLastFirstVisible(this.listView, firstVisibleItem);
					if (CListView.getPage(this.listView) < CListView.getPageCount(this.listView)
							&& !CListView.isLoading(this.listView)) {
						// 未到最后一页，那么加载下一页
						CListView.setRefreshing(this.listView, false);
						CListView.nextPage(this.listView);
						CListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
						new Thread(CListView.getLoader(this.listView))
								.start();
					}
				}
			}
		}
	}
}
