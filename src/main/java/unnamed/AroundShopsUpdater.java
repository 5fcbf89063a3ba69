/*
 * Applies the latest nearby-shop load result to the screen. On success it copies the paging,
 * creates the list adapter on first use or else tells it the data changed, and applies the
 * result's page settings; on failure it shows the status message. Either way it ends the loading
 * state, so the scroll listener may fetch again.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopAroundView;

/**
 * 周边店铺数据更新任务
 */

public final class AroundShopsUpdater implements Runnable{
	private WeShopAroundView view;
	public AroundShopsUpdater(WeShopAroundView view){
		this.view = view;
	}
	public void run() {
		AppUtils.logDebug("ZhuiDebug", "aroundShops.size()="+WeShopAroundView.getShops(view).size());
		if (WeShopAroundView.getShopResult(view).status.success) {
			// Without paging data the previous page index and count stay as they were.
			if(WeShopAroundView.getShopResult(view).paging != null){
				WeShopAroundView.setPageIndex(view,WeShopAroundView.getShopResult(view).paging.pageIndex);
				WeShopAroundView.setPageCount(view,WeShopAroundView.getShopResult(view).paging.pageCount);
			}
			
			if(WeShopAroundView.getShopAdapter(view) == null) {
				WeShopAroundView.setShopAdapter(view, new AroundShopAdapter(view, WeShopAroundView.getActivity(view),WeShopAroundView.getScrollListener(view), WeShopAroundView.getShops(view),WeShopAroundView.getShopListView(view)));
				WeShopAroundView.getShopListView(view).setAdapter(WeShopAroundView.getShopAdapter(view));
			}
			else {
				WeShopAroundView.getShopAdapter(view).notifyDataSetChanged();
			}

			WeShopAroundView.getActivity(view).applyPageData(WeShopAroundView.getShopResult(view).pageConfig);
			WeShopAroundView.setLoading(view,false);

		} else {
			WeShopAroundView.showMessage(view, WeShopAroundView.getActivity(view), WeShopAroundView.getShopResult(view).status.message);
			WeShopAroundView.setLoading(view,false);
		}
	}
}
