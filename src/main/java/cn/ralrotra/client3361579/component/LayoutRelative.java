/*
 * A RelativeLayout that watches every touch passing through it. An optional TouchListener2 sees
 * each event, and a GestureDetector turns mostly horizontal flings into BaseActivity.selectNext
 * calls. Both only observe, so the event still reaches the children as usual.
 */
package cn.ralrotra.client3361579.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.BaseActivity;

import unnamed.TouchListener2;

/**
 * The page's container. A sideways fling over it moves to the next or previous tab, unless a view
 * inside that scrolls sideways itself has made it untouchable.
 */
public class LayoutRelative extends RelativeLayout {

	private TouchListener2 touchListener;
	private boolean touchable = true;
	private GestureDetector detector;

	public LayoutRelative(Context context) {
		this(context, null);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Mostly horizontal means a horizontal speed at least twice the vertical one. vx
				// -1500 with vy 500 passes (1500 ≥ 1000), while vx -900 with the same vy is
				// ignored.
				if (!touchable || e1 == null || Math.abs(velocityX) < 2 * Math.abs(velocityY)
						|| !(getContext() instanceof BaseActivity))
					return false;
				// A leftward fling (negative vx) moves on by one, and a rightward fling moves back
				// by one.
				return ((BaseActivity) getContext()).selectNext(velocityX < 0 ? 1 : -1);
			}
		});
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	public void setOnDispatchTouchEvent(TouchListener2 listener) {
		touchListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Runs before the detector and the children, whatever they later do with the event.
		if (touchListener != null)
			touchListener.onTouchEvent(event);
		detector.onTouchEvent(event);
		// The detector's result is ignored, so a fling never takes the event away from the
		// children.
		return super.dispatchTouchEvent(event);
	}
}
