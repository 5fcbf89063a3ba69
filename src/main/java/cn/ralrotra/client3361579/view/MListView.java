/*
 * Wraps a PageListView that fills the layout, and loads pages on worker threads: setData starts
 * the first load and onScroll starts each one after it. Helper runnables do the loading and reach
 * the private state (page number, page count, items, adapter, result) through the static
 * accessors. updateList moves the display step through the handler made in setData, so setData
 * must be called on the UI thread.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import java.util.List;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.PageListView;
import unnamed.ActionItem;
import unnamed.AdapterSettings;
import unnamed.CouponListInfo;
import unnamed.ListData;
import unnamed.MListAdapter;
import unnamed.MListViewDataUpdater;
import unnamed.MListViewPageLoader;
import unnamed.MListViewRefreshTask;
import unnamed.MListViewStartTask;

/**
 * A menu list, such as a coupon list: rows 20 a page, the next page when the list is scrolled to
 * its end; a tap runs the row's action.
 */
public class MListView extends LinearLayout implements AbsListView.OnScrollListener {

	private BaseActivity activity;
	private CouponListInfo listInfo;
	private ListData result;
	private PageListView listView;
	private MListAdapter adapter;
	private AdapterSettings adapterSettings = new AdapterSettings(R.drawable.row);
	private List items;
	private Handler handler;
	/**
	 * Page to load; it starts at 1 and onScroll adds one before each further load.
	 */
	private int currentPage = 1;
	private int pageCount;
	/**
	 * Item count at which the last page request was made, so reaching one end of the list asks for
	 * only one page.
	 */
	private int requestedAt;

	public MListView(Context context) {
		super(context);
		listView = new PageListView(context);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setData(BaseActivity activity, ActionItem item, CouponListInfo info) {
		this.activity = activity;
		listInfo = info;
		handler = new Handler();
		listView.setOnScrollListener(this);
		new Thread(new MListViewStartTask(this)).start();
	}

	/** At the end of the list, the next page unless this is the last. */
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Worked: with 20 rows and the last row visible, requestedAt becomes 20 and page 2 is
		// requested. Further scroll calls with 20 rows do nothing until page 2 has added rows, say
		// up to 40. An empty list, or one on its last page, asks for nothing.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount && !listView.isLastPage && totalItemCount != requestedAt) {
			requestedAt = totalItemCount;
			currentPage++;
			new Thread(new MListViewRefreshTask(this)).start();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** Loads the current page; runs on a worker thread. */
	public static void loadData(MListView v) {
		new MListViewPageLoader(v).run();
	}

	/** Runs on the loader's thread: has the page shown. */
	public static void updateList(MListView v) {
		v.handler.post(new MListViewDataUpdater(v));
	}

	public static BaseActivity getActivity(MListView v) {
		return v.activity;
	}

	public static MListAdapter getAdapter(MListView v) {
		return v.adapter;
	}

	public static void setAdapter(MListView v, MListAdapter adapter) {
		v.adapter = adapter;
	}

	public static AdapterSettings getAdapterSettings(MListView v) {
		return v.adapterSettings;
	}

	public static int getCurrentPage(MListView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(MListView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(MListView v) {
		return v.pageCount;
	}

	public static void setPageCount(MListView v, int count) {
		v.pageCount = count;
	}

	public static Handler getHandler(MListView v) {
		return v.handler;
	}

	public static List getItems(MListView v) {
		return v.items;
	}

	public static void setItems(MListView v, List items) {
		v.items = items;
	}

	public static CouponListInfo getListInfo(MListView v) {
		return v.listInfo;
	}

	public static PageListView getListView(MListView v) {
		return v.listView;
	}

	public static ListData getResult(MListView v) {
		return v.result;
	}

	public static void setResult(MListView v, ListData result) {
		v.result = result;
	}
}
