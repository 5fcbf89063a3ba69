/*
 * Touch listener on ContentShowView's web view that records where a drag starts and where it is
 * now, to decide whether the content layout may take touches, and refocuses the web view on down
 * and up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client3361579.view.ContentShowView;

public final class WebViewTouchListener implements View.OnTouchListener {
	private ContentShowView view;
	private ActionItem item;
    public WebViewTouchListener(ContentShowView view,ActionItem item ){
    	this.view = view;
    	this.item = item;
    }
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Unless displayMode is 1, any touch hides the toolbar and shows the menu and back
		// buttons.
		if(this.item.displayMode == 1 );
		else{
			this.view.toolbar.setVisibility(LinearLayout.GONE);
			this.view.menu.setVisibility(View.VISIBLE);
			this.view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			this.view.x1 = event.getX();
			if (!v.hasFocus()) {
				v.requestFocus();
			}
		}
			break;
		case MotionEvent.ACTION_UP: {
			if (!v.hasFocus()) {
				v.requestFocus();
			}
		}
			break;
		case MotionEvent.ACTION_MOVE: {
			this.view.x2 = event.getX();
			// The layout is touchable only while the page is scrolled fully left and the finger
			// moves right, e.g. x1 100 and x2 160 give -60, below 0.
			if (v.getScrollX() == 0 && this.view.x1 - this.view.x2 < 0) {
				this.view.context.contentLayout.setTouchable(true);
			} else {
				this.view.context.contentLayout.setTouchable(false);
			}
		}
			break;
		}

		// Returning false leaves the event to the web view's own handling.
		return false;

	}
}
