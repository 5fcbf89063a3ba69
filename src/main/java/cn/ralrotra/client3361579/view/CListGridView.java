/*
 * Splits the width into a tab list (one part) and a three-column picture grid (three parts), and
 * loads the current tab's list on a background thread. init copies the item's url into
 * requestParams, keeps its actionParam, sizes the cells and calls reload. reload resets paging and
 * starts loader; the loader's result is stored through setResult and brought back to the UI thread
 * by showResult through uiHandler. setCurrentAction switches the url and the selected tab ahead of
 * a reload. When the server sends a status instead of data, showStatusDialog offers its actions
 * and, optionally, a retry.
 */
package cn.ralrotra.client3361579.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.GridLoader;
import unnamed.GridRefresher;
import unnamed.ItemDialogListener;
import unnamed.ListData;
import unnamed.ListTextAdapter;
import unnamed.LoadingDialog;

/**
 * A grid of pictures beside a list of text tabs. A tab loads its list; a picture either runs its
 * action or loads the list behind it.
 */
public class CListGridView extends LinearLayout {

	private BaseActivity activity;
	/**
	 * Only its url is set in this class; it carries the current tab's address for the loader.
	 */
	private ActionItem requestParams = new ActionItem();
	private String extraParams;
	private ListData result;
	private ListView headerList;
	private GridView gridView;
	private ListTextAdapter headerAdapter;
	/**
	 * The adapter holds this same list, so updateHeader can edit it in place and only needs to
	 * notify; setupHeader swaps in a fresh copy and a new adapter.
	 */
	private ArrayList headerItems = new ArrayList();
	private ArrayList bannerItems = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	private Runnable loader = new GridLoader(this);
	private Handler uiHandler;
	private LoadingDialog progressDialog;
	/**
	 * Cell edge in pixels, a quarter of the screen width: 1080 gives 270.
	 */
	private int cellSize;
	private int page = 1;
	private int selectedIndex;
	private boolean firstLoad;
	private boolean fetching;
	private boolean loading;

	public CListGridView(Context context) {
		super(context);
		headerList = new ListView(context);
		addView(headerList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		gridView = new GridView(context);
		gridView.setNumColumns(3);
		addView(gridView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3));
	}

	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		requestParams.url = item.url;
		extraParams = item.actionParam;
		cellSize = activity.screenWidth / 4;
		// Created on the thread that runs init, so anything posted to it from the loader thread
		// runs on that thread.
		uiHandler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		reload(this);
	}

	/** The first page's tabs. */
	public void setupHeader(ArrayList header) {
		headerItems = new ArrayList(header);
		headerAdapter = new ListTextAdapter(this, headerItems);
		headerList.setAdapter(headerAdapter);
	}

	public static void updateHeader(CListGridView v, ArrayList header) {
		v.headerItems.clear();
		v.headerItems.addAll(header);
		// Needs setupHeader to have run first, since setupHeader creates headerAdapter.
		v.headerAdapter.notifyDataSetChanged();
	}

	/** The server's message with its actions to pick, and "load again" unless it says no. */
	public void showStatusDialog(BaseActivity activity, ActionList status) {
		progressDialog.dismiss();
		loading = false;
		// One slot for each action, plus one for the retry unless noRetry: three actions without
		// noRetry give four items.
		CharSequence[] items = new CharSequence[status.actions.size() + (status.noRetry ? 0 : 1)];
		for (int i = 0; i < status.actions.size(); i++)
			items[i] = ((ActionItem) status.actions.get(i)).title;
		if (!status.noRetry)
			items[items.length - 1] = activity.getString(R.string.load_again);
		// The listener gets the same array, so a picked index up to the action count maps to that
		// action and the last index is the retry.
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new ItemDialogListener(this, status, activity, items)).show();
	}

	/** Loads the current list again from its first page, replacing what is shown. */
	public static void reload(CListGridView v) {
		v.page = 1;
		v.firstLoad = true;
		v.fetching = true;
		v.progressDialog.show();
		new Thread(v.loader).start();
	}

	/** Runs on the loader's thread: has the page shown. */
	public static void showResult(CListGridView v) {
		// The page's view work is posted rather than done here, because views must only be touched
		// on the thread that created uiHandler.
		v.uiHandler.post(new GridRefresher(v));
	}

	/** Makes a tab's list the current one. */
	public static void setCurrentAction(CListGridView v, ActionItem item) {
		v.requestParams.url = item.url;
		// indexOf compares with equals; an item that is not one of the tabs gives -1.
		v.selectedIndex = v.headerItems.indexOf(item);
	}

	public static BaseActivity getActivity(CListGridView v) {
		return v.activity;
	}

	public static ArrayList getBannerItems(CListGridView v) {
		return v.bannerItems;
	}

	public static ArrayList getImageItems(CListGridView v) {
		return v.imageItems;
	}

	public static int getCellSize(CListGridView v) {
		return v.cellSize;
	}

	public static String getExtraParams(CListGridView v) {
		return v.extraParams;
	}

	public static ActionItem getRequestParams(CListGridView v) {
		return v.requestParams;
	}

	public static GridView getGridView(CListGridView v) {
		return v.gridView;
	}

	public static Runnable getLoader(CListGridView v) {
		return v.loader;
	}

	public static Handler getUiHandler(CListGridView v) {
		return v.uiHandler;
	}

	public static LoadingDialog getProgressDialog(CListGridView v) {
		return v.progressDialog;
	}

	public static ListData getResult(CListGridView v) {
		return v.result;
	}

	public static void setResult(CListGridView v, ListData result) {
		v.result = result;
	}

	public static int getPage(CListGridView v) {
		return v.page;
	}

	public static void setPage(CListGridView v, int page) {
		v.page = page;
	}

	public static int getSelectedIndex(CListGridView v) {
		return v.selectedIndex;
	}

	/** Set, the next page loaded replaces the cells instead of adding to them. */
	public static boolean isFirstLoad(CListGridView v) {
		return v.firstLoad;
	}

	public static void setFirstLoad(CListGridView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
	}

	public static void setFetching(CListGridView v, boolean fetching) {
		v.fetching = fetching;
	}

	public static void setLoading(CListGridView v, boolean loading) {
		v.loading = loading;
	}
}
