/*
 * An ImageView for grid cells, built in code; when square it measures its height against the
 * width's spec.
 */
package cn.ralrotra.client3361579.component;

import android.widget.ImageView;

import cn.ralrotra.client3361579.BaseActivity;

/**
 * A picture cell of a grid; a square one is as high as it is wide.
 */
public class MyGridImageView extends ImageView {

	private boolean square;

	public MyGridImageView(BaseActivity activity, boolean square) {
		super(activity);
		this.square = square;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Passing the width spec as the height spec makes a cell with an exact width just as tall.
		super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
	}
}
