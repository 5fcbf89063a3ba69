/*
 * Shows a two-column grid of picture-and-title cells for an action item and pages it from a
 * background loader. init wires the adapter, the scroll listener and the activity's callbacks,
 * then calls reload, which resets paging, shows the dialog and starts loadRunnable on a new
 * thread. The loader and listeners reach this view's state only through the static accessors.
 * update takes each fetched page, keeps its page count, and either replaces or extends the cells.
 * init must run before reload or update, since both use progressDialog and gridAdapter, which init
 * creates.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.GridActionCallback;
import unnamed.GridImgTxtAdapter;
import unnamed.GridImgTxtLoader;
import unnamed.GridReloadCallback;
import unnamed.GridScrollListener;
import unnamed.ListData;
import unnamed.LoadingDialog;

/**
 * A grid of pictures with their titles, paged under a progress dialog when it is scrolled to its
 * end.
 */
public class CListGridImgTxtView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem item;
	private GridView gridView;
	private GridImgTxtAdapter gridAdapter;
	/**
	 * Every cell shown so far, across all pages; the adapter is handed this same list on each
	 * update.
	 */
	private ArrayList items = new ArrayList();
	private Runnable loadRunnable = new GridImgTxtLoader(this);
	private LoadingDialog progressDialog;
	/**
	 * Pages count from 1; nextPage advances it and reload sets it back to 1.
	 */
	private int currentPage = 1;
	private int pageCount;
	/**
	 * -1 means no last visible cell has been stored since the latest reload.
	 */
	private int lastVisibleIndex = -1;
	private boolean loading;
	private boolean refreshing;

	public CListGridImgTxtView(Context context) {
		super(context);
		gridView = new GridView(context);
		gridView.setNumColumns(2);
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		progressDialog = LoadingDialog.create(activity);
		// Each cell is half the screen wide, to match the two columns: a 1080-pixel screen gives
		// 540.
		gridAdapter = new GridImgTxtAdapter(activity, activity.screenWidth / 2);
		gridView.setAdapter(gridAdapter);
		gridView.setOnScrollListener(new GridScrollListener(this));
		activity.actionCallback = new GridActionCallback(this);
		activity.callback = new GridReloadCallback(this);
		reload(this);
	}

	/** Loads the grid again from its first page, replacing what is shown. */
	public static void reload(CListGridImgTxtView v) {
		v.currentPage = 1;
		v.refreshing = true;
		v.lastVisibleIndex = -1;
		v.progressDialog.show();
		// The fetch runs off the UI thread, and the dialog stays up until update dismisses it.
		new Thread(v.loadRunnable).start();
	}

	/** Takes a page the loader fetched (null when the request failed). */
	public static void update(CListGridImgTxtView v, ListData data) {
		// The dialog is dismissed and loading cleared before any check, so a failed page still
		// lets another load start.
		v.progressDialog.dismiss();
		v.loading = false;
		if (data == null) {
			ActionDispatcher.showError(v.activity, v.activity.getString(R.string.load_failed), null);
			return;
		}
		if (!data.status.success) {
			ActionDispatcher.showError(v.activity, data.status.message, data.status);
			return;
		}
		// A page without paging data keeps the page count from the page before.
		if (data.paging != null)
			v.pageCount = data.paging.pageCount;
		if (v.refreshing)
			v.items.clear();
		// Unless refreshing is set, a later page's cells go after the earlier ones.
		v.items.addAll(data.bannerItems);
		v.gridAdapter.setItems(v.items);
	}

	public static BaseActivity getActivity(CListGridImgTxtView v) {
		return v.activity;
	}

	public static ActionItem getItem(CListGridImgTxtView v) {
		return v.item;
	}

	public static GridImgTxtAdapter getGridAdapter(CListGridImgTxtView v) {
		return v.gridAdapter;
	}

	public static List getItems(CListGridImgTxtView v) {
		return v.items;
	}

	public static int getCurrentPage(CListGridImgTxtView v) {
		return v.currentPage;
	}

	public static void nextPage(CListGridImgTxtView v) {
		v.currentPage++;
	}

	public static int getPageCount(CListGridImgTxtView v) {
		return v.pageCount;
	}

	public static int getLastVisibleIndex(CListGridImgTxtView v) {
		return v.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(CListGridImgTxtView v, int index) {
		v.lastVisibleIndex = index;
	}

	public static Runnable getLoadRunnable(CListGridImgTxtView v) {
		return v.loadRunnable;
	}

	public static LoadingDialog getProgressDialog(CListGridImgTxtView v) {
		return v.progressDialog;
	}

	public static boolean isLoading(CListGridImgTxtView v) {
		return v.loading;
	}

	public static void setLoading(CListGridImgTxtView v, boolean loading) {
		v.loading = loading;
	}

	/** Set, the next page loaded replaces the cells instead of adding to them. */
	public static void setRefreshing(CListGridImgTxtView v, boolean refreshing) {
		v.refreshing = refreshing;
	}
}
