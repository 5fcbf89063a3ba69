/*
 * Click handler for the extra section's button; it dispatches the view's extra action, read at
 * click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.CommodityDetailPageView;

final class PrimaryButtonListener implements View.OnClickListener {
	private DetailUiUpdater owner;
	PrimaryButtonListener(DetailUiUpdater owner)
	{
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(this.owner.activity, CommodityDetailPageView.getExtraAction(this.owner.view), null);	
	}
	}
