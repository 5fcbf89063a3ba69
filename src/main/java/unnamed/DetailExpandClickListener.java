/*
 * Toggles a product detail's buy flow in two steps. While the SKU panel is hidden, a click shows
 * it, turns the arrow icon and starts HeightAnimTask on the panel's height. Once the panel is
 * shown, a click needs a logged-in user and then dispatches a type 230 action that carries the
 * chosen SKU and count.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class DetailExpandClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;
	
	
	public DetailExpandClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}
	
	
	@Override
	public void onClick(View v) {
    	if (WeShopDetailPageView.isSkuPanelHidden(detailView)) {
    		WeShopDetailPageView.getSkuPanel(detailView).setVisibility(View.VISIBLE);
    		// setRotation exists only from Honeycomb on, so older devices show the panel without
    		// turning the arrow.
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { WeShopDetailPageView.getArrowIcon(detailView).setRotation(180); }
    		HeightAnimTask animTask = new HeightAnimTask(detailView);
			animTask.execute(new Integer[]{Math.abs(WeShopDetailPageView.getSkuPanel(detailView).getHeight()), 15});
    	}
    	else {
    		// When checkLogin returns false, the click ends with nothing dispatched.
    		if (!HashUtil.checkLogin((Context) WeShopDetailPageView.getBaseActivity(detailView))) { return; }
			String ActionParam = WeShopDetailPageView.getActionItem(detailView).actionParam;
			ActionParam += "&SkuID=" + WeShopDetailPageView.getSkuId(detailView);
			ActionParam += "&BuyCount=" + WeShopDetailPageView.getCountPicker(detailView).getValue();
			ActionItem action = new ActionItem();
			action.type = 230;
			action.actionParam = ActionParam;
			ActionDispatcher.dispatch(WeShopDetailPageView.getBaseActivity(detailView), action, null);
    	}
	}
	
	
}
