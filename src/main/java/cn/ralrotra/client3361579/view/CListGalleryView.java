/*
 * Shows the current action's banners or thumbnails in a Gallery below a grid of header tabs,
 * loaded page by page on a background thread. init sizes the images, installs callbacks on the
 * host activity and calls reload. reload shows a fresh loading dialog and starts GalleryLoadTask.
 * That task fills data; onDataLoaded then keeps the page count and posts GalleryUpdateTask through
 * the handler. Helper classes share the paging state through the static accessors: page, loading,
 * clearOnLoad and refreshPending. setAction switches which action the next load uses.
 */
package cn.ralrotra.client3361579.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.GalleryData;
import unnamed.GalleryHandler;
import unnamed.GalleryItemSelectedListener;
import unnamed.GalleryLoadCallback;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryUpdateTask;
import unnamed.ItemClickListener2;
import unnamed.LoadingDialog;
import unnamed.TitleAdapter;

/**
 * A carousel of banners, or of thumbnails, under a row of header tabs. The next page loads when
 * the last banner is reached; a tab loads its own action.
 */
public class CListGalleryView extends LinearLayout {

	/**
	 * A GalleryHandler created in init, so init must run on the UI thread before onDataLoaded
	 * posts to it.
	 */
	public Handler handler;
	private BaseActivity activity;
	private ActionItem action;
	private GalleryData data;
	private GridView header;
	private Gallery gallery;
	private TitleAdapter titleAdapter;
	private ArrayList headerItems = new ArrayList();
	private ArrayList bannerItems = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	private Runnable loadTask = new GalleryLoadTask(this);
	private LoadingDialog loadingDialog;
	/**
	 * Sized once in init from the screen width, at a 2:1 ratio.
	 */
	private int imageWidth;
	private int imageHeight;
	/**
	 * Counts from 1; reload resets it.
	 */
	private int page = 1;
	private int pageCount;
	/**
	 * -1 when the current action is not one of the header tabs.
	 */
	private int selectedIndex;
	private boolean loading;
	private boolean clearOnLoad;
	private boolean refreshPending;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		header = new GridView(context);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gallery = new Gallery(context);
		// The header wraps its height and the gallery takes the rest of the screen.
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		action = item;
		handler = new GalleryHandler(this);
		imageWidth = activity.screenWidth;
		// Integer division: a 1080-pixel screen gives 1080 by 540 images, and a 721-pixel one
		// gives 360 pixels of height.
		imageHeight = activity.screenWidth / 2;
		activity.callback = new GalleryLoadCallback(this);
		activity.actionCallback = new GalleryRefreshCallback(this);
		reload(this);
	}

	/** The first page's header: its tabs, and the paging at the last of its banners. */
	public void initHeader(ArrayList items) {
		// Copied, so a later updateHeader clears this list and not the caller's.
		headerItems = new ArrayList(items);
		titleAdapter = new TitleAdapter(this, headerItems);
		// One column per tab, but never 0 columns. With no tabs the header is also hidden.
		header.setNumColumns(Math.max(1, headerItems.size()));
		header.setAdapter(titleAdapter);
		header.setVisibility(headerItems.isEmpty() ? GONE : VISIBLE);
		// The listener keeps the data object current at this call. initHeader must run after the
		// page's data is set, and a later setData does not reach this listener.
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, data));
	}

	public static void updateHeader(CListGalleryView v, ArrayList items) {
		v.headerItems.clear();
		v.headerItems.addAll(items);
		// titleAdapter is created only in initHeader, so initHeader must have run before this.
		v.titleAdapter.notifyDataSetChanged();
	}

	/** The server's message with its actions to pick, and "load again" unless it says no. */
	public void showStatusDialog(BaseActivity activity, ActionList status) {
		// loading is cleared so that paging can ask again after the dialog.
		loading = false;
		// With two actions and retry allowed there are three entries, "load again" last. With
		// noRetry there are two, and no close entry is added.
		CharSequence[] items = new CharSequence[status.actions.size() + (status.noRetry ? 0 : 1)];
		for (int i = 0; i < status.actions.size(); i++)
			items[i] = ((ActionItem) status.actions.get(i)).title;
		if (!status.noRetry)
			items[items.length - 1] = activity.getString(R.string.load_again);
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new ItemClickListener2(this, status, activity, items)).show();
	}

	/** Loads the current action again from its first page, replacing what is shown. */
	public static void reload(CListGalleryView v) {
		v.page = 1;
		v.clearOnLoad = true;
		v.refreshPending = true;
		// Each reload creates and shows a new dialog.
		v.loadingDialog = LoadingDialog.create(v.activity);
		v.loadingDialog.show();
		new Thread(v.loadTask).start();
	}

	/** Runs on the loader's thread: keeps the page count and has the page shown. */
	public static void onDataLoaded(CListGalleryView v) {
		// data and its pageInfo must already be set by the loader when this runs.
		v.pageCount = v.data.pageInfo.pageCount;
		v.handler.post(new GalleryUpdateTask(v));
	}

	public static ActionItem getAction(CListGalleryView v) {
		return v.action;
	}

	/** Makes the action current; a header tab becomes the selected one. */
	public static void setAction(CListGalleryView v, ActionItem item) {
		v.action = item;
		// indexOf compares with equals on ActionItem, giving -1 when the action is not a header
		// tab.
		v.selectedIndex = v.headerItems.indexOf(item);
	}

	public static BaseActivity getActivity(CListGalleryView v) {
		return v.activity;
	}

	public static ArrayList getBannerItems(CListGalleryView v) {
		return v.bannerItems;
	}

	public static ArrayList getImageItems(CListGalleryView v) {
		return v.imageItems;
	}

	public static GalleryData getData(CListGalleryView v) {
		return v.data;
	}

	public static void setData(CListGalleryView v, GalleryData data) {
		v.data = data;
	}

	public static Gallery getGallery(CListGalleryView v) {
		return v.gallery;
	}

	public static int getImageWidth(CListGalleryView v) {
		return v.imageWidth;
	}

	public static int getImageHeight(CListGalleryView v) {
		return v.imageHeight;
	}

	public static Runnable getLoadTask(CListGalleryView v) {
		return v.loadTask;
	}

	public static LoadingDialog getLoadingDialog(CListGalleryView v) {
		return v.loadingDialog;
	}

	public static void setLoadingDialog(CListGalleryView v, LoadingDialog dialog) {
		v.loadingDialog = dialog;
	}

	public static int getPage(CListGalleryView v) {
		return v.page;
	}

	public static void setPage(CListGalleryView v, int page) {
		v.page = page;
	}

	public static void incrementPage(CListGalleryView v) {
		v.page++;
	}

	public static int getPageCount(CListGalleryView v) {
		return v.pageCount;
	}

	public static int getPageSize(CListGalleryView v) {
		// Every page request asks for a fixed five items.
		return 5;
	}

	public static int getSelectedIndex(CListGalleryView v) {
		return v.selectedIndex;
	}

	public static boolean isLoading(CListGalleryView v) {
		return v.loading;
	}

	public static void setLoading(CListGalleryView v, boolean loading) {
		v.loading = loading;
	}

	/** Set, the next page loaded replaces the banners and thumbnails instead of adding to them. */
	public static void setClearOnLoad(CListGalleryView v, boolean clear) {
		v.clearOnLoad = clear;
	}

	public static boolean shouldClear(CListGalleryView v) {
		return v.clearOnLoad;
	}

	public static void setRefreshPending(CListGalleryView v, boolean pending) {
		v.refreshPending = pending;
	}
}
