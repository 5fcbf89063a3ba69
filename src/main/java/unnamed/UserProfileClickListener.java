package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

/**
 * Opens a user home page (type 200009) for the shop's ownerId.
 */
public final class UserProfileClickListener implements View.OnClickListener {
	public UserProfileClickListener(WeShopDetailPageView view) {
		this.view = view;
	}
	
	private WeShopDetailPageView view;

	@Override
	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.type = 200009;
		// The same "&hpUid=" form as the userId listener, but with ownerId.
		item.actionParam = "&hpUid=" + WeShopDetailPageView.getDetailData(this.view).shopInfo.ownerId;
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), item, null);
	}
}
