/*
 * Click listener that switches the held detail view to tab 0 through setTab, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class DetailTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;
	
	
	public DetailTabClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	
	
	@Override
	public void onClick(View v) {
		this.detailView.setTab(0);
	}
	
	
}
