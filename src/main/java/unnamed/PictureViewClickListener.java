/*
 * Opens the picture viewer for the detail page. It starts BaseActivity with the detail images
 * under "Pictures" and an action item of type 200002 under "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class PictureViewClickListener implements View.OnClickListener {
	public PictureViewClickListener(WeShopDetailPageView view) {
		this.view = view;
	}
	
	private WeShopDetailPageView view;
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getDetailData(this.view).detail.images);
		ActionItem item = new ActionItem();
		item.type = 200002;
		// The action item travels inside the intent, so ActionItem must be a type that putExtra
		// accepts, Serializable or Parcelable.
		intent.putExtra("ActionItem", item);
		WeShopDetailPageView.getActivity(this.view).startActivity(intent);		
	}
}
