/*
 * Click handler for the shop area set by DetailUiUpdater; it dispatches the shop action read from
 * the view at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.CommodityDetailPageView;

final class ImageClickListener implements View.OnClickListener {
		private DetailUiUpdater owner;
		ImageClickListener(DetailUiUpdater owner)
		{
			this.owner=owner;
		}
		@Override
		public final void onClick(View v) {
			ActionDispatcher.dispatch(this.owner.activity,CommodityDetailPageView.getShopAction(this.owner.view), null);
		}
		}
