/*
 * Hosts a full-screen picture album inside BaseActivity's content area. onCreate sizes pictures to
 * the screen, swaps the content for an AlbumLayout and routes the content area's dispatched touch
 * events to a TouchListener. The static get/set pairs expose the private loader, gallery, page
 * label, page list and last touch coordinates to other classes that receive the activity; each
 * setter returns the value it stored.
 */
package cn.ralrotra.client3361579;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.TouchListener;
import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;

public class AlbumActivity extends BaseActivity {

	private AlbumAdapter loader;
	private Gallery gallery;
	private TextView pageLabel;
	private String[] pages;
	private float touchY;
	private float touchX;
	/** The size the pictures are shown at: the whole screen. */
	public int imageWidth;
	public int imageHeight;

	public static float getTouchY(AlbumActivity activity) {
		return activity.touchY;
	}

	public static float setTouchY(AlbumActivity activity, float touchY) {
		activity.touchY = touchY;
		return touchY;
	}

	public static AlbumAdapter setLoader(AlbumActivity activity, AlbumAdapter loader) {
		activity.loader = loader;
		return loader;
	}

	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}

	public static TextView setPageLabel(AlbumActivity activity, TextView pageLabel) {
		activity.pageLabel = pageLabel;
		return pageLabel;
	}

	public static String[] setPages(AlbumActivity activity, String[] pages) {
		activity.pages = pages;
		return pages;
	}

	public static float getTouchX(AlbumActivity activity) {
		return activity.touchX;
	}

	public static float setTouchX(AlbumActivity activity, float touchX) {
		activity.touchX = touchX;
		return touchX;
	}

	public static String[] getPages(AlbumActivity activity) {
		return activity.pages;
	}

	public static TextView getPageLabel(AlbumActivity activity) {
		return activity.pageLabel;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static AlbumAdapter getLoader(AlbumActivity activity) {
		return activity.loader;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// Width comes from BaseActivity's screenWidth and height from the default display, so
			// both are known before AlbumLayout is built below.
			imageWidth = screenWidth;
			imageHeight = getWindowManager().getDefaultDisplay().getHeight();
			// Clearing first leaves the AlbumLayout as the only child of the content area.
			contentLayout.removeAllViews();
			contentLayout.addView(new AlbumLayout(this, this));
			contentLayout.setOnDispatchTouchEvent(new TouchListener(this));
		} catch (Exception e) {
			finish();
		}
	}

}
