/*
 * Runnable that LoadHtmlTask posts to the UI thread when the page load reports failure; it shows
 * the returned status ActionList in the detail view.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CommodityDetailPageView;

final class DetailResultPoster implements Runnable {
	 private LoadHtmlTask owner;
	 private ActionList result;
	 DetailResultPoster(LoadHtmlTask owner, ActionList result) {
		 this.owner = owner;
		 this.result=result;
	 }
	@Override
	public final void run() {
		/* 绑定结果 */
		this.owner.view.showActionList(CommodityDetailPageView.getActivity(this.owner.view), result);
	}
}
