/*
 * Background task that loads the detail page for the view's action item through AppUtils.loadPage
 * and stores the result on the view. A failed status is posted to the UI thread through
 * DetailResultPoster, a success hands the page's UI config to setUI, and an exception is posted as
 * an error dialog.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CommodityDetailPageView;

/**
 * 加载页面任务
 */
public final class LoadHtmlTask implements Runnable {
	final CommodityDetailPageView view;
	public LoadHtmlTask(CommodityDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		// 尚未开始加载时才加载
		if (!CommodityDetailPageView.isLoadStarted(this.view)) {

			// The started flag is set before loading so that another run in the meantime does
			// nothing.
			CommodityDetailPageView.setLoadStarted(this.view, true);
			AppUtils.log("ZhuiDebug", "StartLoadingHtml");
			try {
				CommodityDetailPageView.setPageData(this.view, AppUtils.loadPage(
						CommodityDetailPageView.getActivity(this.view),
						CommodityDetailPageView.getActionItem(this.view).zid,
						CommodityDetailPageView.getActionItem(this.view).actionId, "", CommodityDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(this.view), true));
			AppUtils.log("ZhuiDebug", "EndLoadingHtml");
			if (!CommodityDetailPageView.getPageData(this.view).status.success) {
				// 把List数据源转到前台UI处理。
				CommodityDetailPageView.getHandler(this.view).post(new DetailResultPoster(this, CommodityDetailPageView.getPageData(this.view).status));

			} else {
				this.view.setUI(CommodityDetailPageView.getActivity(this.view), CommodityDetailPageView.getPageData(this.view).pageInfo.uiConfig);

				CommodityDetailPageView.getProgressDialog(this.view).dismiss();
				// Clearing the flag lets a later run, such as a retry, load again.
				CommodityDetailPageView.setLoadStarted(this.view, false);

			}
			} catch (Exception e) {
				CommodityDetailPageView.setLoadStarted(this.view, false);
				CommodityDetailPageView.getProgressDialog(this.view).dismiss();


				// Posted to the handler because this task runs off the UI thread.
				CommodityDetailPageView.getHandler(this.view).post(new LoadErrorDialogRunnable(this, e));
			}
		}
	}
}
