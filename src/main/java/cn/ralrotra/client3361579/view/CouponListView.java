/*
 * A plain ListView with one public flag, lastPageLoaded, which starts false and is set and read by
 * callers.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The coupon list; lastPageLoaded is set once the last page is in, and then no further page is asked for.
 */
public class CouponListView extends ListView {

	public boolean lastPageLoaded;

	public CouponListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
