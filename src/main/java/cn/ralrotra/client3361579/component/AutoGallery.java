/*
 * A Gallery whose scrollNext and scrollPrevious post their move to the view's own thread, so any
 * thread may call them. The moves stop at the first and last picture rather than wrapping around.
 */
package cn.ralrotra.client3361579.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A row of pictures that can be moved one picture on or back from any thread, as the product
 * page's pictures move by themselves.
 */
public class AutoGallery extends Gallery {

	public AutoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollNext() {
		post(new Runnable() {
			public void run() {
				// The position is read when the runnable runs, not when it is posted, so two quick
				// calls move two steps; at the last item nothing happens.
				if (getSelectedItemPosition() < getCount() - 1)
					setSelection(getSelectedItemPosition() + 1, true);
			}
		});
	}

	public void scrollPrevious() {
		post(new Runnable() {
			public void run() {
				if (getSelectedItemPosition() > 0)
					setSelection(getSelectedItemPosition() - 1, true);
			}
		});
	}
}
