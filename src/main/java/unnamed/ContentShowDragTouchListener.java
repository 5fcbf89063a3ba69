/*
 * Lets the user drag a floating tool button, with the view's menu kept at the same vertical
 * position, and treats a release without a drag as a back press. State carried across events lives
 * in the view's fields: the last raw Y, whether scrolling is armed, and whether a drag moved
 * anything.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3361579.view.ContentShowView;

public final class ContentShowDragTouchListener implements View.OnTouchListener{
	private ContentShowView view;
	
	public ContentShowDragTouchListener(final ContentShowView view)
	{
		this.view = view;
	}

	// Drags the tool button and the menu vertically; a tap without dragging goes back.
	@Override
	public final boolean onTouch(final View v, final MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Records the finger's raw screen Y as the reference for the next move, and clears the
			// moved flag so a plain tap is recognised on release.
			view.webviewtool_y=(int) motionevent.getRawY();
			view.canscroll=true;
			view.change=false;
			break;

		case MotionEvent.ACTION_MOVE:
			final int rawY = (int) motionevent.getRawY();
			// A positive offset means the finger moved up. Example: reference 500 and now 480
			// gives offset 20, so a top of 300 becomes 280.
			int offset = view.webviewtool_y - rawY;
			int left = v.getLeft();
			final int menuLeft = view.menu.getLeft();
			final int newTop = v.getTop() - offset;
			final int right = v.getRight();
			final int menuRight = view.menu.getRight();
			final int newBottom = v.getBottom() - offset;
			// Moves of 5 pixels or less are ignored and the reference Y is kept, so a slightly
			// shaky tap still counts as a tap.
			if (view.canscroll
					&& (Math.abs(newTop - v.getTop()) > 5 || Math.abs(newBottom
							- v.getBottom()) > 5)) {
				int top = newTop;
				int bottom = newBottom;
				if (newTop < 0) {
					top = 0;
					bottom = 0 + v.getHeight();
				}
				if (bottom > view.screenHeight) {
					bottom = view.screenHeight;
					top = bottom - v.getHeight();
				}
				v.layout(left, top, right, bottom);
				view.menu.layout(menuLeft, top, menuRight, bottom);
				view.webviewtool_y = (int) motionevent.getRawY();
				view.change = true;
			}
			break;

		case MotionEvent.ACTION_UP:
			if (!view.change) {
				if (view.historyback.size() > 1)
					view.back();
				else
					view.context.finish();
			}
			view.canscroll = false;
			break;
		}
		return false;
	}

}
