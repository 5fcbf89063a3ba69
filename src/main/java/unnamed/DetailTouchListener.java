package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

/**
 * Every touch first reaches the activity.
 */
public final class DetailTouchListener implements TouchListener2 {
	public DetailTouchListener(WeShopDetailPageView view) {
		this.view = view;
	}
	
	private WeShopDetailPageView view;

	@Override
	public final void onTouchEvent(MotionEvent event) {
		WeShopDetailPageView.getActivity(view).handleTouch();
		// Touch on the activity view is then turned off while the page has pictures and a picture
		// other than the first is chosen. Otherwise it is turned back on.
		if(WeShopDetailPageView.hasPictures(view) && WeShopDetailPageView.getPictureGallery(view).getSelectedItemPosition() != 0) {
			WeShopDetailPageView.getActivity(view).contentLayout.setTouchable(false);
		}
		else {
			WeShopDetailPageView.getActivity(view).contentLayout.setTouchable(true);
		}
	}
}
