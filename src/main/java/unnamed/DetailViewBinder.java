/*
 * ActionCallback whose onReload makes the commodity detail view refresh itself against its own
 * activity.
 */
package unnamed;

import cn.ralrotra.client3361579.view.CommodityDetailPageView;

public final class DetailViewBinder implements ActionCallback {
	private CommodityDetailPageView view;
	
    public DetailViewBinder(CommodityDetailPageView view) {
    	this.view = view;
    }
	
	@Override
	public final void onReload() {
		CommodityDetailPageView.refresh(this.view, CommodityDetailPageView.getActivity(this.view));
	}
	
}
