/*
 * Refresh callback for the evaluation page; it reapplies the view's own stored refresh data
 * through applyRefreshData.
 */
package unnamed;

import cn.ralrotra.client3361579.view.WeShopEvaluationView;

public final class RefreshAction implements Callback {
	private WeShopEvaluationView pageView;

	public RefreshAction(WeShopEvaluationView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onRefresh() {
		WeShopEvaluationView.applyRefreshData(pageView, WeShopEvaluationView.getRefreshData(pageView));
	}
}
