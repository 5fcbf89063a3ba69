/*
 * Click handler for the product button that DetailUiUpdater installs; it reads the view's product
 * action only when clicked, so the action stored by the latest bind is the one dispatched.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.CommodityDetailPageView;

final class ActionButtonListener implements View.OnClickListener {
	private DetailUiUpdater owner;
	ActionButtonListener(DetailUiUpdater owner)
	{
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(this.owner.activity, CommodityDetailPageView.getProductAction(this.owner.view), null);	
	}
	}
