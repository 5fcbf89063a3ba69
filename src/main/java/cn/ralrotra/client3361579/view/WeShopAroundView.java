/*
 * Shows a paged list of nearby shops with an area drop-down and a search box, and inflates its
 * layout into itself once init is called. init wires every listener, then starts two background
 * threads: one fetches the areas and posts them to the UI thread, the other runs the shared load
 * task for the current page. The listener, adapter and task classes can reach this view's state
 * only through the static accessors, so paging fields such as pageIndex, pageCount, loading and
 * lastVisibleItem are read and written from outside. init must run before any accessor that
 * returns a view, because those fields stay null until then.
 */
package cn.ralrotra.client3361579.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionItem;
import unnamed.AdapterSettings;
import unnamed.AppUtils;
import unnamed.AreaAdapter;
import unnamed.AreaItem;
import unnamed.AreaItemClickListener;
import unnamed.AroundListResult;
import unnamed.AroundLoadTask;
import unnamed.AroundScrollListener;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopsUpdater;
import unnamed.DialogDismissListener2;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;

/**
 * The shops near the user, ten a page, the next page when the list reaches its end; filtered by an
 * area picked from a drop-down list and by a keyword typed in the search box.
 */
public class WeShopAroundView extends LinearLayout {

	public InputMethodManager inputManager;
	/**
	 * Static, so every instance shares one popup and the last init to run replaces it;
	 * getAreaPopup hands out that one.
	 */
	private static PopupWindow areaPopup;

	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Built with no looper argument, the Handler is bound to the thread that creates the view, and
	 * work posted through it runs there.
	 */
	private Handler handler = new Handler();
	/**
	 * Only the handler's thread adds to this list, so the adapter never sees it change from the
	 * loading thread.
	 */
	private ArrayList areas = new ArrayList();
	private AreaAdapter areaAdapter;
	private AreaItem selectedArea;
	private TextView areaText;
	private EditText searchEdit;
	private View searchIcon;
	private ListView shopListView;
	/**
	 * Wraps the list's scroll listener: init stores an AroundScrollListener in its scrollListener
	 * field and installs the wrapper on the list.
	 */
	private AdapterSettings scrollListener = new AdapterSettings(0);
	private ArrayList shops = new ArrayList();
	private AroundShopAdapter shopAdapter;
	private AroundListResult shopResult;
	/**
	 * Kept for the life of the view: init runs it on a new thread for the first page, and
	 * getLoadTask returns this same instance.
	 */
	private AroundLoadTask loadTask = new AroundLoadTask(this);
	private String keyword = "";
	/**
	 * Starts at page 1; nextPage adds one and setPageIndex can set it back.
	 */
	private int pageIndex = 1;
	private int pageCount;
	/**
	 * Stays -1 until a visible row is recorded through setLastVisibleItem.
	 */
	private int lastVisibleItem = -1;
	private boolean loading;
	private boolean showProgress = true;

	public WeShopAroundView(Context context) {
		super(context);
	}

	/** Builds the search bar and the list, then loads the areas and the first page. */
	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		// Inflates weshop_around into this view; every findViewById below depends on this having
		// run first.
		inflate(activity, R.layout.weshop_around, this);
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

		areaText = (TextView) findViewById(R.id.around_area);
		areaAdapter = new AreaAdapter(this, activity, areas);
		ListView areaList = new ListView(activity);
		areaList.setBackgroundResource(R.color.around_popup);
		areaList.setAdapter(areaAdapter);
		areaList.setOnItemClickListener(new AreaItemClickListener(this));
		// Half the screen wide and as tall as its rows; the true flag makes the popup focusable,
		// so it takes touches and keys while shown.
		areaPopup = new PopupWindow(areaList, activity.screenWidth / 2, LayoutParams.WRAP_CONTENT, true);
		areaPopup.setBackgroundDrawable(getResources().getDrawable(R.color.around_popup));
		areaText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				areaPopup.showAsDropDown(areaText);
			}
		});

		searchEdit = (EditText) findViewById(R.id.around_search);
		searchIcon = findViewById(R.id.around_search_icon);
		searchEdit.setOnClickListener(new SearchBoxClickListener(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		shopListView = (ListView) findViewById(R.id.around_list);
		shopListView.setOnItemClickListener(new AroundShopItemClickListener(this));
		scrollListener.scrollListener = new AroundScrollListener(this);
		shopListView.setOnScrollListener(scrollListener);

		// Areas load off the UI thread. On success the list is appended and the adapter told on
		// the UI thread; on any exception the failure is only logged and the drop-down stays
		// empty.
		new Thread(new Runnable() {
			public void run() {
				try {
					final ArrayList loaded = AppUtils.getAroundAreas(WeShopAroundView.this.activity);
					handler.post(new Runnable() {
						public void run() {
							areas.addAll(loaded);
							areaAdapter.notifyDataSetChanged();
						}
					});
				} catch (Exception e) {
					AppUtils.log("WeShopAroundView", "areas: " + e);
				}
			}
		}).start();
		// The first page loads alongside the areas, so neither waits for the other.
		new Thread(loadTask).start();
	}

	/** Shows the server's message when a page could not be had. */
	public static void showMessage(WeShopAroundView v, BaseActivity activity, String message) {
		// Pressing OK passes the dialog to DialogDismissListener2, built with this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.system_msg).setMessage(message)
				.setPositiveButton(R.string.OK, new DialogDismissListener2(v)).show();
	}

	/** Hands the page just loaded to the UI thread. */
	public static void postUpdate(WeShopAroundView v) {
		// Can be called from a loading thread, because AroundShopsUpdater runs later on the
		// handler's thread, which owns the list views.
		v.handler.post(new AroundShopsUpdater(v));
	}

	public static void nextPage(WeShopAroundView v) {
		// Only moves the index one page forward; it loads nothing.
		v.pageIndex++;
	}

	public static BaseActivity getActivity(WeShopAroundView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopAroundView v) {
		return v.actionItem;
	}

	public static PopupWindow getAreaPopup() {
		return areaPopup;
	}

	public static ArrayList getAreas(WeShopAroundView v) {
		return v.areas;
	}

	public static TextView getAreaText(WeShopAroundView v) {
		return v.areaText;
	}

	public static AreaItem getSelectedArea(WeShopAroundView v) {
		return v.selectedArea;
	}

	public static void setSelectedArea(WeShopAroundView v, AreaItem area) {
		v.selectedArea = area;
	}

	public static EditText getSearchEdit(WeShopAroundView v) {
		return v.searchEdit;
	}

	public static View getSearchIcon(WeShopAroundView v) {
		return v.searchIcon;
	}

	public static String getKeyword(WeShopAroundView v) {
		return v.keyword;
	}

	public static void setKeyword(WeShopAroundView v, String keyword) {
		v.keyword = keyword;
	}

	public static ListView getShopListView(WeShopAroundView v) {
		return v.shopListView;
	}

	public static AdapterSettings getScrollListener(WeShopAroundView v) {
		return v.scrollListener;
	}

	public static ArrayList getShops(WeShopAroundView v) {
		return v.shops;
	}

	public static AroundShopAdapter getShopAdapter(WeShopAroundView v) {
		return v.shopAdapter;
	}

	public static void setShopAdapter(WeShopAroundView v, AroundShopAdapter adapter) {
		v.shopAdapter = adapter;
	}

	public static AroundListResult getShopResult(WeShopAroundView v) {
		return v.shopResult;
	}

	public static void setShopResult(WeShopAroundView v, AroundListResult result) {
		v.shopResult = result;
	}

	public static Runnable getLoadTask(WeShopAroundView v) {
		return v.loadTask;
	}

	public static int getPageIndex(WeShopAroundView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopAroundView v, int pageIndex) {
		v.pageIndex = pageIndex;
	}

	public static int getPageCount(WeShopAroundView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopAroundView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static int getLastVisibleItem(WeShopAroundView v) {
		return v.lastVisibleItem;
	}

	public static void setLastVisibleItem(WeShopAroundView v, int index) {
		v.lastVisibleItem = index;
	}

	public static boolean isLoading(WeShopAroundView v) {
		return v.loading;
	}

	public static void setLoading(WeShopAroundView v, boolean loading) {
		v.loading = loading;
	}

	public static void setShowProgress(WeShopAroundView v, boolean showProgress) {
		v.showProgress = showProgress;
	}
}
