/*
 * Shows the user's orders as a paged list. setData records the activity and filter, registers this
 * view as the activity's action callback, sets the empty hint and shows the first page. Scrolling
 * to the end raises the page number and starts a background load. When that load finishes,
 * onOrdersLoaded decides whether more pages exist and posts the list update to the UI thread. The
 * loading flag is set in load() and reset through setLoading, so scroll events start only one load
 * at a time.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionCallback;
import unnamed.ActionDispatcher;
import unnamed.AdapterSettings;
import unnamed.MyOrderHomeClickListener;
import unnamed.OrderData;
import unnamed.OrderGroup;
import unnamed.OrderListAdapter;
import unnamed.OrderListUpdater;
import unnamed.OrderLoadTask;

/**
 * The user's orders, of the kind the action's parameter filters, 20 a page: the next page loads
 * when the list is scrolled to its end. It loads again from the first page when an action run
 * from it asks to.
 */
public class WeShopMyOrderView extends LinearLayout implements AbsListView.OnScrollListener, ActionCallback {

	private BaseActivity activity;
	private OrderData orderResult;
	/**
	 * Rows gathered across pages, cleared only by onReload.
	 */
	private ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();
	/**
	 * One-based number of the page the next load asks for; the loading task reads it through
	 * getPageIndex.
	 */
	private int pageIndex = 1;
	private OrderListAdapter adapter;
	private AdapterSettings adapterSettings = new AdapterSettings(R.drawable.row);
	private ListView listView;
	private TextView loadingFooter;
	/**
	 * True from load() until it is cleared through setLoading; while true, scroll events start no
	 * further load.
	 */
	private boolean loading;
	/**
	 * True once a page held fewer than 20 orders, which stops scroll-triggered loads.
	 */
	private boolean allLoaded;
	private String actionParam;
	private Handler handler = new Handler();

	public WeShopMyOrderView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_myorder, this);
		listView = (ListView) findViewById(R.id.myorder_list);
		loadingFooter = new TextView(context);
		loadingFooter.setText(R.string.loading);
		loadingFooter.setVisibility(GONE);
		// Added before any adapter is set, which older ListView versions require for footer views.
		listView.addFooterView(loadingFooter);
		listView.setEmptyView(findViewById(R.id.myorder_empty));
	}

	public void setData(BaseActivity activity, OrderData data, String hintStr, String actionParam) {
		this.activity = activity;
		this.actionParam = actionParam;
		activity.actionCallback = this;
		((TextView) findViewById(R.id.myorder_empty)).setText(hintStr != null ? hintStr : activity.getString(R.string.order_hint_all));
		findViewById(R.id.myorder_home).setOnClickListener(new MyOrderHomeClickListener(this));
		listView.setOnScrollListener(this);
		showOrder(data);
	}

	/** Shows the first page. */
	public void showOrder(OrderData data) {
		orderResult = data;
		pageIndex = 1;
		// A first page of 20 means more may follow; 19 or fewer means it is the only page.
		allLoaded = data.orders.size() < 20;
		// Runs the updater directly on the calling thread, whereas onOrdersLoaded posts it through
		// the handler.
		new OrderListUpdater(this).run();
	}

	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// totalCount includes the footer. With 20 rows plus the footer it is 21, so firstVisible
		// 12 and visibleCount 9 reach the end and request page 2. The zero check skips calls made
		// before anything is laid out.
		if (!loading && !allLoaded && totalCount > 0 && firstVisible + visibleCount >= totalCount) {
			pageIndex++;
			load();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void onReload() {
		// Clears and refreshes the list at once, so old rows vanish before the new first page
		// arrives.
		orders.clear();
		if (adapter != null)
			adapter.notifyDataSetChanged();
		pageIndex = 1;
		load();
	}

	private void load() {
		loading = true;
		// The footer stays visible while the background load runs.
		loadingFooter.setVisibility(VISIBLE);
		new Thread(new OrderLoadTask(this)).start();
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static String getActionParam(WeShopMyOrderView view) {
		return view.actionParam;
	}

	public static Handler getUiHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	public static OrderData getOrderResult(WeShopMyOrderView view) {
		return view.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView view, OrderData data) {
		view.orderResult = data;
	}

	public static ArrayList<OrderGroup> getOrders(WeShopMyOrderView view) {
		return view.orders;
	}

	public static int getPageIndex(WeShopMyOrderView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopMyOrderView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
		view.adapter = adapter;
	}

	public static AdapterSettings getAdapterSettings(WeShopMyOrderView view) {
		return view.adapterSettings;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static View getLoadingFooter(WeShopMyOrderView view) {
		return view.loadingFooter;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}

	/** Called on the loading thread: a short page is the last. */
	public static void onOrdersLoaded(WeShopMyOrderView view) {
		// Decided from the page just loaded, with the same 20-order rule as showOrder.
		view.allLoaded = view.orderResult.orders.size() < 20;
		view.handler.post(new OrderListUpdater(view));
	}

	public static void showMessage(WeShopMyOrderView view, BaseActivity activity, String message) {
		ActionDispatcher.showError(activity, message, null);
	}

	public static ActionCallback getActionCallback(WeShopMyOrderView view) {
		return view;
	}
}
