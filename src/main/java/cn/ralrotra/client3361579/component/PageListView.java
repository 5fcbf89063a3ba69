package cn.ralrotra.client3361579.component;

import android.content.Context;
import android.widget.ListView;

/**
 * A list that is shown a page at a time; lastPage is set once the last page is in.
 */
public class PageListView extends ListView {

	public boolean lastPage;

	public PageListView(Context context) {
		super(context);
	}
}
