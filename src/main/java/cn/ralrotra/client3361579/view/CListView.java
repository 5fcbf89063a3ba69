/*
 * Shows a paged list of content rows, with an empty state, an edit toggle and a home button.
 * bindData takes the first page, which has already been fetched, builds the adapter from a copy of
 * its banners, adds the hidden footer and the listeners, and registers the activity's refresh,
 * action and result callbacks. Scrolling is passed to scrollListener, which uses the static
 * accessors to decide when the next page loads. loadData starts over from page 1, and update
 * merges each page the loader delivers and switches the empty layout. The adapter's items list is
 * the one source for the rows, for clicks and for the empty check.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.BannerItem;
import unnamed.CListAdapter;
import unnamed.CListLoader;
import unnamed.GalleryData;
import unnamed.GalleryRefreshCallbackB;
import unnamed.HomeClickListener3;
import unnamed.ListRefreshCallback;
import unnamed.ScrollListener;
import unnamed.ScrollLoadListener;

/**
 * A content list, such as the user's favourites: 20 rows a page, the next page when the list is
 * scrolled to its end, an edit mode whose rows can be removed, and a home button.
 */
public class CListView extends LinearLayout implements View.OnClickListener, AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {

	private BaseActivity activity;
	private ActionItem item;
	private GalleryData data;
	private CListAdapter adapter;
	private ListView listLayout;
	private View emptyLayout;
	private View footerView;
	private TextView rightButton;
	/**
	 * Gets the raw scroll numbers; this view only passes them on, and the paging choice is made
	 * there.
	 */
	private ScrollListener scrollListener = new ScrollLoadListener(this);
	private Runnable loader = new CListLoader(this);
	private int page = 1;
	private int pageCount;
	/**
	 * -1 means nothing has been stored since the last loadData.
	 */
	private int lastFirstVisible = -1;
	private boolean loading;
	private boolean refreshing;
	private boolean editing;

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.clistview, this);
		listLayout = (ListView) findViewById(R.id.clist_list);
		emptyLayout = findViewById(R.id.clist_empty);
		rightButton = (TextView) findViewById(R.id.rightbtn);
		// Inflated with no parent so that bindData can add it as the list's footer.
		footerView = LayoutInflater.from(context).inflate(R.layout.clist_footer, null);
	}

	/** Shows the first page of the list and registers for the page's returns. */
	public void bindData(BaseActivity activity, ActionItem item, GalleryData data) {
		this.activity = activity;
		this.item = item;
		this.data = data;
		pageCount = data.pageInfo.pageCount;
		// The rows are a copy, so the adapter changes its own list and leaves data.banners as it
		// is.
		adapter = new CListAdapter(this, activity, new ArrayList(data.banners));
		// Added before setAdapter, because ListView on older Android accepts footers only before
		// an adapter is set.
		listLayout.addFooterView(footerView);
		// Hidden at first; update hides it again after every page.
		footerView.setVisibility(GONE);
		listLayout.setAdapter(adapter);
		listLayout.setOnScrollListener(this);
		listLayout.setOnItemClickListener(this);
		findViewById(R.id.clist_home).setOnClickListener(new HomeClickListener3(this));
		rightButton.setOnClickListener(this);
		// A first page with no banners shows the empty layout straight away.
		showEmpty(this);
		activity.callback = new GalleryRefreshCallbackB(this);
		activity.actionCallback = new ListRefreshCallback(this);
		activity.resultCallback = new ActivityResultListener(this, item);
	}

	/** The edit button: rows show their remove buttons, or hide them again. */
	public void onClick(View view) {
		editing = !editing;
		// editing flips first, so the label shows what the next tap will do: the done text while
		// editing.
		rightButton.setText(editing ? R.string.mylist_editbtn_done_text : R.string.mylist_editbtn_text);
		// The rows are redrawn so they can show or hide their remove buttons.
		adapter.notifyDataSetChanged();
	}

	/** A tap on a row runs its entry's action. */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// A position at or beyond the item count is the footer, which has no entry; taps are
		// ignored while editing.
		if (editing || position >= adapter.items.size())
			return;
		BannerItem entry = (BannerItem) adapter.items.get(position);
		// Only the first action runs; an entry with no actions does nothing.
		if (entry.actions.size() > 0)
			ActionDispatcher.dispatch(activity, (ActionItem) entry.actions.get(0), null);
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** Loads the list again from its first page. */
	public static void loadData(CListView v, BaseActivity activity) {
		v.activity = activity;
		v.page = 1;
		v.lastFirstVisible = -1;
		v.refreshing = true;
		// No dialog is shown here; the current rows stay until update replaces them.
		new Thread(v.loader).start();
	}

	/** Takes a page the loader fetched: the first replaces the rows, a later one is added. */
	public static void update(CListView v, GalleryData data) {
		// The footer is hidden and loading cleared before any check, so even a failed page leaves
		// the list ready to try again.
		v.footerView.setVisibility(GONE);
		v.loading = false;
		if (data == null) {
			ActionDispatcher.showError(v.activity, v.activity.getString(R.string.load_failed), null);
			return;
		}
		if (!data.status.success) {
			ActionDispatcher.showError(v.activity, data.status.message, data.status);
			return;
		}
		// Only a successful page replaces data and pageCount; a failure keeps the old ones.
		v.data = data;
		v.pageCount = data.pageInfo.pageCount;
		if (v.refreshing)
			v.adapter.items.clear();
		v.adapter.items.addAll(data.banners);
		v.adapter.notifyDataSetChanged();
		showEmpty(v);
	}

	/** The list while it has rows, else the empty layout. */
	private static void showEmpty(CListView v) {
		// Checks the adapter's own rows, so rows removed in edit mode count too.
		boolean empty = v.adapter.items.isEmpty();
		v.listLayout.setVisibility(empty ? GONE : VISIBLE);
		v.emptyLayout.setVisibility(empty ? VISIBLE : GONE);
	}

	public static BaseActivity getActivity(CListView v) {
		return v.activity;
	}

	public static ActionItem getItem(CListView v) {
		return v.item;
	}

	public static GalleryData getData(CListView v) {
		return v.data;
	}

	public static CListAdapter getListAdapter(CListView v) {
		return v.adapter;
	}

	public static View getListLayout(CListView v) {
		return v.listLayout;
	}

	public static View getEmptyLayout(CListView v) {
		return v.emptyLayout;
	}

	public static View getFooterView(CListView v) {
		return v.footerView;
	}

	public static Runnable getLoader(CListView v) {
		return v.loader;
	}

	public static boolean isEditing(CListView v) {
		return v.editing;
	}

	public static int getLastFirstVisible(CListView v) {
		return v.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListView v, int index) {
		v.lastFirstVisible = index;
	}

	public static int getPage(CListView v) {
		return v.page;
	}

	public static int getPageCount(CListView v) {
		return v.pageCount;
	}

	public static void nextPage(CListView v) {
		v.page++;
	}

	public static boolean isLoading(CListView v) {
		return v.loading;
	}

	public static void setLoading(CListView v, boolean loading) {
		v.loading = loading;
	}

	/** Set, the next page loaded replaces the rows instead of adding to them. */
	public static void setRefreshing(CListView v, boolean refreshing) {
		v.refreshing = refreshing;
	}
}
