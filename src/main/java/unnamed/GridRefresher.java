/*
 * Copies the stored result into the grid view: page one gets a fresh adapter and later pages
 * append to the existing one. It then clears the loading flag, hands the result to the activity
 * and dismisses the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CListGridView;

import java.util.ArrayList;

/**
 * 网格视图结果数据装载器
 */
public final class GridRefresher implements Runnable {
	private CListGridView gridView;

	/**
	 * 实例化新的装载器
	 * 
	 * @param gridView
	 *            块结点网格视图
	 */
	public GridRefresher(final CListGridView gridView) {
		this.gridView = gridView;
	}

	/**
	 * 处理装载数据。
	 */
	@Override
	public final void run() {
		// A first load starts from empty lists, so the check below sees zero items and sets the
		// header up rather than updating it.
		if (CListGridView.isFirstLoad(gridView)) {
			CListGridView.getBannerItems(gridView).clear();
			CListGridView.getImageItems(gridView).clear();
		}
		if (CListGridView.getBannerItems(gridView).size() > 0
				|| CListGridView.getImageItems(gridView).size() > 0) {
			CListGridView.updateHeader(gridView, CListGridView.getResult(gridView).header);
		} else {
			gridView.setupHeader(CListGridView.getResult(gridView).header);
		}
		// When the result holds both kinds, only banner items are used; image items are read only
		// when there are no banner items.
		if (CListGridView.getResult(gridView).bannerItems.size() > 0) {
			for (BannerItem bmi : (ArrayList<BannerItem>) CListGridView.getResult(gridView).bannerItems) {
				CListGridView.getBannerItems(gridView).add(bmi);
			}
			// If the grid's adapter is not a GridImageAdapter the cast throws, the exception is
			// ignored and the grid is not refreshed.
			if (CListGridView.getPage(gridView) > 1) {
				try {
					// 如果是第2页开始，那么新增内容，需要调用adapter.notifyDataSetChanged刷新
					GridImageAdapter imgAdapter = ((GridImageAdapter) CListGridView
							.getGridView(gridView).getAdapter());
					imgAdapter.items = CListGridView.getBannerItems(gridView);
					imgAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// 如果是第一页，那么设置新的适配器
				CListGridView.getGridView(gridView).setAdapter(
						new GridImageAdapter(gridView, CListGridView
								.getActivity(gridView)));
			}
		} else if (CListGridView.getResult(gridView).imageItems.size() > 0) {
			for (ImageItem imageItem : (ArrayList<ImageItem>) CListGridView.getResult(gridView).imageItems) {
				CListGridView.getImageItems(gridView).add(imageItem);
			}
			if (CListGridView.getPage(gridView) > 1) {
				try {
					// 如果是第2页开始，那么新增内容，需要调用adapter.notifyDataSetChanged刷新
					GridItemAdapter imgAdapter = ((GridItemAdapter) CListGridView
							.getGridView(gridView).getAdapter());
					imgAdapter.items = CListGridView.getImageItems(gridView);
					imgAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// 如果是第一页，那么设置新的适配器
				CListGridView.getGridView(gridView).setAdapter(
						new GridItemAdapter(gridView, CListGridView
								.getActivity(gridView)));
			}
		}
		// Runs whether or not any items arrived.
		CListGridView.setLoading(gridView, false);
		CListGridView.getActivity(gridView).applyPageData(CListGridView.getResult(gridView));
		CListGridView.getProgressDialog(gridView).dismiss();
	}
}
