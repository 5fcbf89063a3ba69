/*
 * Shows a list that loads page by page on a background thread, with a loading footer below it.
 * init wires the scroll events, installs callbacks on the host activity and starts the first load.
 * FullViewLoadRunnable runs on its own thread; postUpdate then keeps the page count and posts
 * FullViewUpdateRunnable to the UI handler to show the page. Paging state is shared with those
 * helper classes through the static accessors: the current page, the loading and refreshing flags,
 * and the last seen row. reload resets that state to page one before starting a new load.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.FullViewActionCallback;
import unnamed.FullViewLoadRunnable;
import unnamed.FullViewReloadCallback;
import unnamed.FullViewScrollListener;
import unnamed.FullViewUpdateRunnable;
import unnamed.ListData;
import unnamed.ScrollListener;

/**
 * A list of full-width banners, or a feed, paged when it is scrolled to its end.
 */
public class CListFullView extends LinearLayout implements AbsListView.OnScrollListener {

	private BaseActivity hostActivity;
	private ActionItem actionItem;
	private ListData listData;
	private ListView listView;
	private View footerView;
	private ArrayList bannerItems = new ArrayList();
	private ArrayList feedItems = new ArrayList();
	private Runnable loadRunnable = new FullViewLoadRunnable(this);
	private ScrollListener scrollListener = new FullViewScrollListener(this);
	/**
	 * Created in init rather than in a field initializer, so init must run on the UI thread before
	 * any postUpdate.
	 */
	private Handler uiHandler;
	/**
	 * Counts from 1. reload resets it, and nextPage moves it forward one at a time.
	 */
	private int currentPage = 1;
	private int pageCount;
	/**
	 * -1 means no row has been recorded yet. reload sets it back so paging starts fresh.
	 */
	private int lastVisibleIndex = -1;
	private boolean loading;
	private boolean refreshing;
	private boolean firstLoad;

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		// Height 0 with weight 1 lets the list take all the space left over after the footer's
		// wrapped height.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		// under the list, not in it, so that the list hands out its own adapter
		footerView = LayoutInflater.from(context).inflate(R.layout.clist_footer, null);
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void init(BaseActivity activity, ActionItem item) {
		hostActivity = activity;
		actionItem = item;
		uiHandler = new Handler();
		listView.setOnScrollListener(this);
		activity.actionCallback = new FullViewActionCallback(this);
		activity.callback = new FullViewReloadCallback(this);
		// The callbacks are installed before the first load starts, so the activity already routes
		// to this view when the load reports back.
		reload(this);
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only the position numbers are passed on, so paging decisions depend on the first visible
		// row, the visible count and the total.
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** A failed page: the paging stops until the list is scrolled again. */
	public void showStatus(ActionList status) {
		// Hiding the footer and clearing loading lets a later scroll ask for a page again. The
		// status's message and actions are not shown here.
		footerView.setVisibility(GONE);
		loading = false;
	}

	/** Loads the list again from its first page, replacing what is shown. */
	public static void reload(CListFullView v) {
		v.currentPage = 1;
		v.refreshing = true;
		v.firstLoad = true;
		v.lastVisibleIndex = -1;
		// The footer is shown while loading, and showStatus is one of the places that hides it.
		v.footerView.setVisibility(VISIBLE);
		new Thread(v.loadRunnable).start();
	}

	/** Runs on the loader's thread: keeps the page count and has the page shown. */
	public static void postUpdate(CListFullView v) {
		// Without paging info, pageCount keeps its previous value, which is 0 before any page has
		// reported one.
		if (v.listData.paging != null)
			v.pageCount = v.listData.paging.pageCount;
		v.uiHandler.post(new FullViewUpdateRunnable(v));
	}

	/** Hands the list's data to the page. */
	public static void onLoadFinished(CListFullView v) {
		v.hostActivity.applyPageData(v.listData);
	}

	public static ActionItem getActionItem(CListFullView v) {
		return v.actionItem;
	}

	public static String getApiUrl(CListFullView v) {
		return v.actionItem.apiUrl;
	}

	public static String getRequestParam(CListFullView v) {
		return v.actionItem.actionParam;
	}

	public static ArrayList getBannerItems(CListFullView v) {
		return v.bannerItems;
	}

	public static ArrayList getFeedItems(CListFullView v) {
		return v.feedItems;
	}

	public static int getCurrentPage(CListFullView v) {
		return v.currentPage;
	}

	public static void nextPage(CListFullView v) {
		v.currentPage++;
	}

	public static int getPageCount(CListFullView v) {
		return v.pageCount;
	}

	public static View getFooterView(CListFullView v) {
		return v.footerView;
	}

	public static BaseActivity getHostActivity(CListFullView v) {
		return v.hostActivity;
	}

	public static int getLastVisibleIndex(CListFullView v) {
		return v.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(CListFullView v, int index) {
		v.lastVisibleIndex = index;
	}

	public static ListData getListData(CListFullView v) {
		return v.listData;
	}

	public static void setListData(CListFullView v, ListData data) {
		v.listData = data;
	}

	public static ListView getListView(CListFullView v) {
		return v.listView;
	}

	public static Runnable getLoadRunnable(CListFullView v) {
		return v.loadRunnable;
	}

	public static Handler getUiHandler(CListFullView v) {
		return v.uiHandler;
	}

	public static boolean isLoading(CListFullView v) {
		return v.loading;
	}

	public static void setLoading(CListFullView v, boolean loading) {
		v.loading = loading;
	}

	/** Set, the next page loaded replaces the rows instead of adding to them. */
	public static boolean isRefreshing(CListFullView v) {
		// The update task reads this to decide whether to replace or append; reload sets it.
		return v.refreshing;
	}

	public static void setRefreshing(CListFullView v, boolean refreshing) {
		v.refreshing = refreshing;
	}

	public static void setFirstLoad(CListFullView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
	}
}
