package unnamed;

import android.view.View;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

/**
 * Opens a user home page (type 200009) for the shop's owner.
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
		// The same "&hpUid=" form as the userId listener, from another view of the owner.
		item.actionParam = "&hpUid=" + WeShopDetailPageView.getDetailData(this.view).shopInfo.userId;
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), item, null);
	}
}
