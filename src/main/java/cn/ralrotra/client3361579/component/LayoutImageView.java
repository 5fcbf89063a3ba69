/*
 * A horizontal row that is rebuilt with one ImageView per address. The activity's imageLoader
 * fills each view, with the activity's defaultImage passed along.
 */
package cn.ralrotra.client3361579.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;
import unnamed.HashUtil;

/**
 * A row of small pictures, such as those of a comment.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the pictures at these addresses, each a square of 60 dp. */
	public void setImageResource(BaseActivity activity, ArrayList urls) {
		// Old pictures are cleared first, so each call replaces the row, and an empty list leaves
		// it empty.
		removeAllViews();
		// The same pixel size is used for the view and for the load request.
		int size = HashUtil.dipToPx(activity, 60);
		for (int i = 0; i < urls.size(); i++) {
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LayoutParams params = new LayoutParams(size, size);
			// A 4 dp gap follows every picture, including the last.
			params.rightMargin = HashUtil.dipToPx(activity, 4);
			addView(image, params);
			activity.imageLoader.loadImage(activity, (String) urls.get(i), image, activity.defaultImage, size, size, null, 0);
		}
	}
}
