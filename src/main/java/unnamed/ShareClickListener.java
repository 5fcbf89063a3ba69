/*
 * Share button handler that starts ShareActivity with the view's action item, the product title
 * and the first picture URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.ShareActivity;
import cn.ralrotra.client3361579.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {
	private DetailUiUpdater owner;
	ShareClickListener(DetailUiUpdater owner)
	{
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CommodityDetailPageView.getActivity(this.owner.view), ShareActivity.class);
			intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(this.owner.view));
			intent.putExtra("Title", this.owner.data.product.title);
			// An empty pictures array sends an empty string instead of indexing past the end.
			intent.putExtra("ImageURL", this.owner.data.product.pictures.length>0 ? this.owner.data.product.pictures[0] : "");
			CommodityDetailPageView.getActivity(this.owner.view).startActivity(intent);
	}
}
