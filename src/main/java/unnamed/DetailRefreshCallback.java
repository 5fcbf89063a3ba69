/*
 * Refresh callback that hands the detail view's current page data to its activity through
 * applyPageData, the same final step DetailUiUpdater runs.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CommodityDetailPageView;

public final class DetailRefreshCallback implements Callback {
	private CommodityDetailPageView view;
	
	public DetailRefreshCallback(CommodityDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onRefresh() {
		// 把页面数据交给界面
		CommodityDetailPageView.getActivity(this.view).applyPageData(CommodityDetailPageView.getPageData(this.view));
	 }
}
