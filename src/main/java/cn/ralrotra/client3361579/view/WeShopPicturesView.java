/*
 * Stacks one ImageView per picture URL in a vertical column inside the scroll view. Each image is
 * as wide as activity.screenWidth, with a fixed height in proportion to that width, and is loaded
 * through the activity's imageLoader.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;

/**
 * A product's pictures, one under the other at the width of the screen.
 */
public class WeShopPicturesView extends ScrollView {

	public WeShopPicturesView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ArrayList pictures) {
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		addView(column);
		int width = activity.screenWidth;
		// Integer arithmetic, so a width of 720 gives 720 * 739 / 1000 = 532080 / 1000 = 532
		// pixels.
		int height = width * 739 / 1000;
		for (int i = 0; i < pictures.size(); i++) {
			ImageView image = new ImageView(activity);
			// CENTER_CROP fills the whole box and crops whatever does not fit the proportion.
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			column.addView(image, new LinearLayout.LayoutParams(width, height));
			// Each element of pictures is cast to String, and the loader gets the default image
			// and the target width and height.
			activity.imageLoader.loadImage(activity, (String) pictures.get(i), image, activity.defaultImage, width, height, null, 0);
		}
	}
}
