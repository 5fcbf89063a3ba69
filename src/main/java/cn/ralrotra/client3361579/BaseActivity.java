/*
 * Hosts one page of the app inside a shared frame: onCreate builds the title bar, the optional
 * page menu and, for a module with several pages, a row of tabs. showPage then picks a view from
 * the intent's ActionItem type or from which extra the intent carries, and adds it to
 * contentLayout. The page view registers itself in the public callback fields, and the lifecycle
 * methods pass resume, pause, save, restore, menu, result and destroy events to whatever is set
 * there. Switching tabs clears all those fields and loads the next action into the same layout.
 * Results from child screens sent with request code 60234 close this screen, reload its page or
 * return home.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import cn.ralrotra.client3361579.component.LayoutRelative;
import cn.ralrotra.client3361579.view.BaseMenuBar;
import cn.ralrotra.client3361579.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client3361579.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client3361579.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client3361579.view.WeShopSelectCityView;
import cn.ralrotra.client3361579.view.WeShopAlbumView;
import cn.ralrotra.client3361579.view.WeShopFriendDynamicView;
import cn.ralrotra.client3361579.view.WeShopPersonalCenterView;
import cn.ralrotra.client3361579.view.WeShopUserInfoView;
import cn.ralrotra.client3361579.view.WeShopAroundDetailView;
import cn.ralrotra.client3361579.view.CommodityDetailPageView;
import cn.ralrotra.client3361579.view.ContentShowView;
import cn.ralrotra.client3361579.view.ModulePageView;
import cn.ralrotra.client3361579.view.PersonDetailPageView;
import cn.ralrotra.client3361579.view.WeiboDetailPageView;
import cn.ralrotra.client3361579.view.WeShopCartView;
import cn.ralrotra.client3361579.view.WeShopLogisticView;
import cn.ralrotra.client3361579.view.WeShopMyOrderView;
import cn.ralrotra.client3361579.view.WeShopOrderCartView;
import cn.ralrotra.client3361579.view.WeShopOrderDetailPage;
import cn.ralrotra.client3361579.view.WeShopOrderSubmitView;
import cn.ralrotra.client3361579.view.WeShopCommentListView;
import cn.ralrotra.client3361579.view.WeShopDetailPageView;
import cn.ralrotra.client3361579.view.WeShopEvaluationView;
import cn.ralrotra.client3361579.view.WeShopPicturesView;
import cn.ralrotra.client3361579.view.WeShopShopHomeView;
import cn.ralrotra.client3361579.view.CListView;
import cn.ralrotra.client3361579.view.MListView;
import cn.ralrotra.client3361579.view.ActionView;
import unnamed.ActionCallback;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.AppUtils;
import unnamed.BaseTouchListener;
import unnamed.Callback;
import unnamed.ContentShowMenuHandler;
import unnamed.DestroyCallback;
import unnamed.DynamicListResult;
import unnamed.CouponListInfo;
import unnamed.GalleryData;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.HomePageData;
import unnamed.ImageLoader;
import unnamed.IndexToggleClickListener;
import unnamed.InnerItem;
import unnamed.ListItemLayout;
import unnamed.MapViewPauseHandler;
import unnamed.MapViewRestoreHandler;
import unnamed.PageResult;
import unnamed.LogisticData;
import unnamed.OrderCartInfo;
import unnamed.OrderData;
import unnamed.OrderDetailData;
import unnamed.OrderSubmitInfo;
import unnamed.ProductDetail;
import unnamed.ListViewOpener;
import unnamed.ProgressiveUpdateTask;
import unnamed.ReceiverDetail;
import unnamed.ReceiverInfo;
import unnamed.SaveStateCallback;
import unnamed.UserInfoResult;
import unnamed.ShopInfo;
import unnamed.ShopCartInfo;
import unnamed.ShopHomeResult;

/**
 * The screen every page of the app opens in: a title bar, the tabs of a module with several
 * pages, and the page itself, built from what the intent carries.
 */
public class BaseActivity extends Activity implements BaseMenuBar.MenuCallback {

	public ImageLoader imageLoader = new ImageLoader();
	/**
	 * Decoded once in onCreate for the pages to share.
	 */
	public Bitmap defaultImage;
	/**
	 * Width of the default display in pixels, read once in onCreate; the tab marker width and the
	 * map card picture are sized from it.
	 */
	public int screenWidth;
	public TextView titleText;
	/**
	 * Made visible only when tabs are shown; handleTouch hides it again.
	 */
	public View tipLayout;
	public LayoutRelative contentLayout;
	public BaseMenuBar menuBar;

	/** What the page in front registered to hear of. */
	public Callback callback;
	/**
	 * Each of these is null unless the page in front set it, every use checks for null, and
	 * selectItem resets them all before it loads another page.
	 */
	public ActionCallback actionCallback;
	public ActivityResultCallback resultCallback;
	public DestroyCallback destroyCallback;
	public SaveStateCallback saveStateCallback;
	public MapViewPauseHandler pauseHandler;
	public MapViewRestoreHandler restoreHandler;
	/** The reading options of an article, in the options menu. */
	public ContentShowMenuHandler menuHandler;

	/**
	 * Read from the intent in onCreate and replaced by the chosen tab's action in selectItem; it
	 * may be null.
	 */
	private ActionItem actionItem;
	/**
	 * Non-null only when the intent carries one; selectItem and selectNext do nothing without it.
	 */
	private InnerItem innerItem;
	/**
	 * Index of the tab shown, starting at 0 to match the marker's first position under the first
	 * tab.
	 */
	private int selectedIndex;
	/**
	 * While true, selectItem ignores every call, so a slide in progress is never overlapped by
	 * another; it is set from outside through setAnimating.
	 */
	private boolean animating;
	private View tabMarker;
	/**
	 * The tab views in the order of innerItem.group.items, so a tab's position in this list is its
	 * index.
	 */
	private ArrayList tabs = new ArrayList();

	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
	}

	/** Moves the tab marker by one step of its slide. */
	public static void animateStep(BaseActivity activity, int delta) {
		// Shifts the marker by delta pixels, to the right when delta is positive, and redraws it.
		activity.tabMarker.offsetLeftAndRight(delta);
		activity.tabMarker.invalidate();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering lets MyApplication.exit finish this screen.
		MyApplication.instance.addActivity(this);
		// A statisticsId of "2" selects the AppUtils tracking, which is set up here before
		// onResume starts it.
		if (getString(R.string.statisticsId).equals("2")) {
			AppUtils.init(this);
		}
		setContentView(R.layout.base);

		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.default_image);
		titleText = (TextView) findViewById(R.id.title_text);
		tipLayout = findViewById(R.id.tip);
		tipLayout.setOnClickListener(new HideViewClickListener(this));
		contentLayout = (LayoutRelative) findViewById(R.id.content);
		findViewById(R.id.title_bar).setOnTouchListener(new BaseTouchListener(this));
		menuBar = (BaseMenuBar) findViewById(R.id.menu_bar);
		// The menu button is made visible only when the loaded app content has menu entries;
		// content may still be null, and then the button keeps its layout state.
		if (MyApplication.content != null && MyApplication.content.menus.size() > 0) {
			menuBar.setItems(this, MyApplication.content.menus, this);
			View menuButton = findViewById(R.id.menu_button);
			menuButton.setVisibility(View.VISIBLE);
			menuButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					menuBar.showMenu();
				}
			});
		}

		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		if (actionItem != null)
			titleText.setText(actionItem.title);
		// The first page shown is the one the intent names, while selectedIndex stays 0, so the
		// intent's action is taken to be the first tab's.
		if (innerItem != null && innerItem.showTabs)
			showTabs();
		showPage(intent);
	}

	/** Builds the view of the page that the intent carries into the content layout. */
	private void showPage(Intent intent) {
		// Every page fills the whole content layout.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The branches are tried in order and the first match wins, so a type check placed above
		// an extra check takes precedence: an intent of type 210 gets the address manager even if
		// it also carries "UserInfo".
		if (actionItem != null && actionItem.type == 210) {
			WeShopReceiverAddressMgtView v = new WeShopReceiverAddressMgtView(this);
			v.setLayoutParams(params);
			contentLayout.addView(v);
			v.setData(this, (ReceiverDetail) intent.getSerializableExtra("ReceiverInfo"));
		} else if (actionItem != null && actionItem.type == 200004) {
			WeShopReceiverAddressDetailView v = new WeShopReceiverAddressDetailView(this);
			v.setLayoutParams(params);
			contentLayout.addView(v);
			v.setData(this, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
		} else if (actionItem != null && (actionItem.type == 211 || actionItem.type == 213)) {
			WeShopReceiverAddressAddView v = new WeShopReceiverAddressAddView(this);
			v.setLayoutParams(params);
			contentLayout.addView(v);
			v.setData(this, intent);
		} else if (actionItem != null && actionItem.type == 200005) {
			WeShopSelectCityView v = new WeShopSelectCityView(this);
			v.setLayoutParams(params);
			contentLayout.addView(v);
			v.setData(this, intent.getExtras());
		} else if (intent.hasExtra("UserInfo")) {
			WeShopUserInfoView view = new WeShopUserInfoView(this);
			view.setLayoutParams(params);
			view.init(this, (UserInfoResult) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
			contentLayout.addView(view);
		} else if (intent.hasExtra("HomePage")) {
			WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
			view.setLayoutParams(params);
			view.init(this, actionItem, (HomePageData) intent.getSerializableExtra("HomePage"));
			contentLayout.addView(view);
		} else if (intent.hasExtra("FriendDynamicList")) {
			WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
			view.setLayoutParams(params);
			view.setData(this, (DynamicListResult) intent.getSerializableExtra("FriendDynamicList"));
			contentLayout.addView(view);
		} else if (actionItem != null && actionItem.type == 43) {
			// Type 43 is opened by ActionDispatcher without the module, unlike the later dispatch,
			// which passes innerItem.
			ActionDispatcher.open(this, actionItem, -1, null, contentLayout, params);
		} else if (actionItem != null && actionItem.type == 200007) {
			WeShopAlbumView view = new WeShopAlbumView(this);
			view.setLayoutParams(params);
			view.init(this, intent.getParcelableArrayListExtra("SelectedPics"));
			contentLayout.addView(view);
		} else if (intent.hasExtra("AroundShopDetail")) {
			WeShopAroundDetailView detail = new WeShopAroundDetailView(this);
			detail.setLayoutParams(params);
			contentLayout.addView(detail);
			detail.setShopDetail(this, (ShopInfo) intent.getSerializableExtra("AroundShopDetail"));
		} else if (actionItem != null && (actionItem.type == 12 || actionItem.type == 30 || actionItem.type == 31 || actionItem.type == 33)) {
			// pages that load their own data: a web page, nearby shops, the map, shake
			ActionDispatcher.open(this, actionItem, -1, innerItem, contentLayout, params);
		} else if (intent.hasExtra("HtmlPageInfo")) {
			PageResult result = (PageResult) intent.getSerializableExtra("HtmlPageInfo");
			// actionItem.viewType picks the page style; any value other than 2, 3 or 301 falls
			// back to ContentShowView.
			if (actionItem.viewType == 2) {
				CommodityDetailPageView v = new CommodityDetailPageView(this);
				v.setLayoutParams(params);
				contentLayout.addView(v);
				v.init(this, actionItem, result);
			} else if (actionItem.viewType == 3) {
				WeiboDetailPageView v = new WeiboDetailPageView(this);
				v.setLayoutParams(params);
				contentLayout.addView(v);
				v.init(this, actionItem, result);
			} else if (actionItem.viewType == 301) {
				PersonDetailPageView v = new PersonDetailPageView(this);
				v.setLayoutParams(params);
				contentLayout.addView(v);
				v.init(this, actionItem, result);
			} else {
				ContentShowView v = new ContentShowView(this);
				v.setLayoutParams(params);
				contentLayout.addView(v);
				v.init(this, actionItem, result);
			}
		} else if (intent.hasExtra("ModulePage")) {
			ModulePageView v = new ModulePageView(this);
			v.setLayoutParams(params);
			contentLayout.addView(v);
			v.init(this, actionItem, (PageResult) intent.getSerializableExtra("ModulePage"));
		} else if (intent.hasExtra("ShopCartListInfo")) {
			WeShopCartView v = new WeShopCartView(this);
			v.setLayoutParams(params);
			contentLayout.addView(v);
			v.setData(this, (ShopCartInfo) intent.getSerializableExtra("ShopCartListInfo"));
		} else if (intent.hasExtra("OrderCartInfo")) {
			WeShopOrderCartView v = new WeShopOrderCartView(this);
			v.setLayoutParams(params);
			contentLayout.addView(v);
			v.setData(this, (OrderCartInfo) intent.getSerializableExtra("OrderCartInfo"));
		} else if (intent.hasExtra("WsOrderInfo")) {
			WeShopOrderSubmitView v = new WeShopOrderSubmitView(this);
			v.setLayoutParams(params);
			contentLayout.addView(v);
			v.setData(this, (OrderSubmitInfo) intent.getSerializableExtra("WsOrderInfo"));
		} else if (intent.hasExtra("Order")) {
			WeShopMyOrderView v = new WeShopMyOrderView(this);
			v.setLayoutParams(params);
			contentLayout.addView(v);
			v.setData(this, (OrderData) intent.getSerializableExtra("Order"), intent.getStringExtra("hintStr"), intent.getStringExtra("ActionParam"));
		} else if (intent.hasExtra("OrderDetailInfo")) {
			WeShopOrderDetailPage v = new WeShopOrderDetailPage(this);
			v.setLayoutParams(params);
			contentLayout.addView(v);
			v.setData(this, (OrderDetailData) intent.getSerializableExtra("OrderDetailInfo"));
		} else if (intent.hasExtra("LogisticInfo")) {
			WeShopLogisticView v = new WeShopLogisticView(this);
			v.setLayoutParams(params);
			contentLayout.addView(v);
			v.setData(this, (LogisticData) intent.getSerializableExtra("LogisticInfo"));
		} else if (actionItem != null && actionItem.type == 200003) {
			// the "buy ok" page: going back from it also closes the order it was made from
			TextView v = new TextView(this);
			v.setText(R.string.buy_ok);
			v.setGravity(Gravity.CENTER);
			contentLayout.addView(v, params);
			setResult(1);
		} else if (intent.hasExtra("ProductDetail")) {
			WeShopDetailPageView detail = new WeShopDetailPageView(this);
			detail.setLayoutParams(params);
			contentLayout.addView(detail);
			detail.init(this, actionItem, (ProductDetail) intent.getSerializableExtra("ProductDetail"));
		} else if (intent.hasExtra("ShopHomeIndex")) {
			WeShopShopHomeView shopHome = new WeShopShopHomeView(this);
			shopHome.setLayoutParams(params);
			contentLayout.addView(shopHome);
			shopHome.init(this, actionItem, (ShopHomeResult) intent.getSerializableExtra("ShopHomeIndex"));
		} else if (intent.hasExtra("Pictures")) {
			WeShopPicturesView pictures = new WeShopPicturesView(this);
			pictures.setLayoutParams(params);
			contentLayout.addView(pictures);
			pictures.init(this, (ArrayList) intent.getSerializableExtra("Pictures"));
		} else if (actionItem != null && (actionItem.type == 51 || actionItem.type == 222)) {
			WeShopCommentListView comments = new WeShopCommentListView(this);
			comments.setLayoutParams(params);
			contentLayout.addView(comments);
			comments.init(this, actionItem);
		} else if (actionItem != null && actionItem.type == 52) {
			WeShopEvaluationView review = new WeShopEvaluationView(this);
			review.setLayoutParams(params);
			contentLayout.addView(review);
			review.init(this, actionItem);
		} else if (intent.hasExtra("ListInfo")) {
			CListView view = new CListView(this);
			view.setLayoutParams(params);
			view.bindData(this, actionItem, (GalleryData) intent.getSerializableExtra("ListInfo"));
			contentLayout.addView(view);
		} else if (intent.hasExtra("useCouponList")) {
			MListView view = new MListView(this);
			view.setLayoutParams(params);
			view.setData(this, actionItem, (CouponListInfo) intent.getSerializableExtra("useCouponList"));
			contentLayout.addView(view);
		} else if (actionItem != null && actionItem.type >= 19 && actionItem.type <= 22) {
			contentLayout.addView(ListViewOpener.createView(this, actionItem), params);
		} else if (actionItem != null && actionItem.type == 80) {
			// Type 80 is the last case; an intent that matches none of the branches leaves the
			// content layout empty.
			ActionView.open(this, actionItem, -1, innerItem, contentLayout, params);
		}
	}

	/** One tab for each action of the module, the marker under the first. */
	private void showTabs() {
		LinearLayout row = (LinearLayout) findViewById(R.id.tab_row);
		// The module's actions, one tab per entry; the group must hold at least one action, since
		// the marker width is divided by its size.
		ArrayList items = innerItem.group.items;
		for (int i = 0; i < items.size(); i++) {
			ListItemLayout tab = new ListItemLayout(this, this);
			tab.titleView.setText(((ActionItem) items.get(i)).title);
			tab.setOnClickListener(new IndexToggleClickListener(this, i));
			// A zero width with weight 1 gives every tab an equal share of the row.
			row.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			tabs.add(tab);
		}
		tabMarker = findViewById(R.id.tab_marker);
		// The marker is as wide as one tab: a 720-pixel screen with 4 actions gives 180, and
		// selectItem moves the marker in multiples of that width.
		tabMarker.getLayoutParams().width = screenWidth / items.size();
		findViewById(R.id.tab_bar).setVisibility(View.VISIBLE);
		tipLayout.setVisibility(View.VISIBLE);
		// Posts HideViewRunnable to run 3000 ms later on the content layout's handler.
		contentLayout.postDelayed(new HideViewRunnable(this), 3000);
	}

	/** Shows tab i: the marker slides to it and its page loads in place of the one shown. */
	public void selectItem(int index, boolean animate) {
		// Choosing the tab already shown, or choosing while a slide runs, does nothing.
		if (innerItem == null || index == selectedIndex || animating)
			return;
		// Signed pixels to move: from tab 0 to tab 2 with a 180-pixel marker this is 360, and back
		// from 2 to 0 it is -360.
		int distance = (index - selectedIndex) * tabMarker.getWidth();
		if (animate)
			new ProgressiveUpdateTask(this).execute(new Integer[] { Integer.valueOf(Math.abs(distance)), Integer.valueOf(distance < 0 ? -20 : 20) });
		else
			animateStep(this, distance);
		selectedIndex = index;
		// The old page's hooks are dropped before the new page loads, so later events reach only
		// the callbacks the new page registers.
		callback = null;
		actionCallback = null;
		resultCallback = null;
		saveStateCallback = null;
		pauseHandler = null;
		restoreHandler = null;
		menuHandler = null;
		// The old page is told it is going away before its views are removed.
		if (destroyCallback != null)
			destroyCallback.onDestroy();
		destroyCallback = null;
		contentLayout.removeAllViews();
		// The chosen action also supplies the title.
		actionItem = (ActionItem) innerItem.group.items.get(index);
		titleText.setText(actionItem.title);
		ActionDispatcher.open(this, actionItem, -1, innerItem, contentLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	/** Moves to the next (1) or previous (-1) tab; false when there is none. */
	public boolean selectNext(int step) {
		// With 3 tabs and tab 2 shown, a step of 1 gives 3, which is past the end, so the result
		// is false; a move inside the range is animated. True is returned even when selectItem
		// ignores the call because a slide is running.
		if (innerItem == null || selectedIndex + step < 0 || selectedIndex + step >= tabs.size())
			return false;
		selectItem(selectedIndex + step, true);
		return true;
	}

	/** Sets the title; actions for the page's menu may come with it. */
	public void setHeaderTitle(String title, ArrayList actions) {
		// A null title keeps the current one.
		if (title != null)
			titleText.setText(title);
	}

	/** Hands the data of the page in front to the screen. */
	public void applyPageData(Object data) {
	}

	/** A touch anywhere on the page hides the tip. */
	public void handleTouch() {
		tipLayout.setVisibility(View.GONE);
	}

	/** The page menu's entry for the page's own menu. */
	public void onMenuSelected() {
		// The page menu is closed first so it does not stay over the options menu.
		menuBar.hideMenu();
		openOptionsMenu();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the page menu is open, back closes it instead of leaving the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && BaseMenuBar.isMenuVisible(menuBar)) {
			menuBar.hideMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// statisticsId picks the tracker: "1" starts NdAnalytics sessions, "2" starts AppUtils
		// tracking, and any other value starts none; onPause stops the same one.
		if (getString(R.string.statisticsId).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.statisticsId).equals("2")) {
			AppUtils.startTracking(this);
		}
		// The page is refreshed every time the screen comes to the front, including the first
		// resume after onCreate.
		if (callback != null)
			callback.onRefresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A page that registered a map handler has its map paused along with the screen.
		if (pauseHandler != null)
			pauseHandler.pauseMap();
		if (getString(R.string.statisticsId).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.statisticsId).equals("2")) {
			AppUtils.stopTracking(this);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Called each time before the options menu shows, so the page can update its items to its
		// current state.
		if (menuHandler != null)
			menuHandler.updateMenu(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		// Runs after the framework has restored the views; only the page that set restoreHandler
		// sees the bundle.
		if (restoreHandler != null)
			restoreHandler.restoreState(state);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The page adds its own values to the same bundle after the framework has saved the views.
		if (saveStateCallback != null)
			saveStateCallback.onSaveState(outState);
	}

	@Override
	protected void onDestroy() {
		// The page gets its destroy call before the activity's own teardown.
		if (destroyCallback != null)
			destroyCallback.onDestroy();
		super.onDestroy();
	}

	/**
	 * The pages this one opened answer with: 1 close, 2 reload, 6 close and reload the one
	 * below, 7 go home, 8 go home and load the app again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The page's own handler sees every result, whatever the request code, before the screen's
		// handling below.
		if (resultCallback != null)
			resultCallback.onActivityResult(requestCode, resultCode, data);
		// Only requests made with code 60234 are handled here.
		if (requestCode != 60234)
			return;
		switch (resultCode) {
		case 1:
			finish();
			break;
		case 2:
			// The page reloads only if it registered actionCallback; otherwise result 2 does
			// nothing here.
			if (actionCallback != null)
				actionCallback.onReload();
			break;
		case 6:
			// Result 2 makes the screen below reload its page through its own actionCallback, in
			// the case 2 branch of its onActivityResult.
			setResult(2);
			finish();
			break;
		case 7:
			Intent homeIntent = new Intent(this, main.class);
			// CLEAR_TOP with SINGLE_TOP closes the screens above main and hands this intent to the
			// running main instead of recreating it.
			homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(homeIntent);
			break;
		case 8:
			Intent mainIntent = new Intent(this, main.class);
			// Without SINGLE_TOP, CLEAR_TOP finishes the existing main and starts a new one, which
			// receives the RELOAD extra.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mainIntent.putExtra("RELOAD", true);
			startActivity(mainIntent);
			break;
		}
	}
}
