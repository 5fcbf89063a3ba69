/*
 * Click handler that DetailUiUpdater attaches to the info section layout; it dispatches the view's
 * info action, read when clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.CommodityDetailPageView;

final class SecondaryButtonListener implements View.OnClickListener {
	private DetailUiUpdater owner;
	SecondaryButtonListener(DetailUiUpdater owner)
	{
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		ActionDispatcher.dispatch(this.owner.activity, CommodityDetailPageView.getInfoAction(this.owner.view), null);	
	}
	}
