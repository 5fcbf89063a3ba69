/*
 * A ListView with two flags. isLastPage is read and written by the code that pages it, and
 * expanded changes how the list is measured.
 */
package cn.ralrotra.client3361579.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that is loaded page by page: isLastPage once its last page is in. An expanded list shows
 * all its rows at once, inside a page that scrolls as a whole.
 */
public class PageListView extends ListView {

	public boolean isLastPage;
	public boolean expanded;

	public PageListView(Context context) {
		super(context);
	}

	public PageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (expanded)
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
