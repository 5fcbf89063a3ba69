/*
 * Builds a product page from a ProductDetail that is already loaded, once init is called on the
 * constructed view. init fills, in order, the header, the picture gallery, the favourers, the shop
 * block, the three tabs (newest comments and up to three shop links) and the buy bar with its
 * choice panel, and attaches listener classes that reach back in through the static accessors. It
 * also starts a daemon thread to move the pictures when there are several, and a thread for the
 * shop logo. The choice panel is folded away by a negative bottom margin; changeExpandHeight moves
 * it, and the collapsed and animating flags tell whether it is folded and whether a slide is
 * running. Before returning, init gives the activity a load callback, a destroy callback and a
 * touch listener, so later loads, closing and touches all pass through this view.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.AutoGallery;
import cn.ralrotra.client3361579.component.CountPicker;
import cn.ralrotra.client3361579.component.PageListView;
import cn.ralrotra.client3361579.component.SkuGroup;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AutoScrollRunnable;
import unnamed.DetailActionClickListener;
import unnamed.DetailExpandClickListener;
import unnamed.DetailLoader;
import unnamed.DetailTabClickListener;
import unnamed.DetailTouchListener;
import unnamed.ExpandClickListener;
import unnamed.FavoriteClickListener;
import unnamed.FirstItemClickListener;
import unnamed.ImageGridAdapter;
import unnamed.LoadingDialog;
import unnamed.PageLoadTask3;
import unnamed.PicGridAdapter;
import unnamed.PictureViewClickListener;
import unnamed.ShareClickListener2;
import unnamed.AlbumItemClickListener;
import unnamed.PriceChangeListener2;
import unnamed.ProductDetail;
import unnamed.ReplyListAdapter;
import unnamed.SearchClickListener;
import unnamed.SecondItemClickListener;
import unnamed.ShopCartCountTask;
import unnamed.ShopDetailClickListener;
import unnamed.ShopImageLoader;
import unnamed.ShopLinkBackupClickListener;
import unnamed.ShopLinkClickListener;
import unnamed.ShopLinkClickListener2;
import unnamed.ShopLinkItem;
import unnamed.TabOneClickListener;
import unnamed.TabTwoClickListener;
import unnamed.TaskCancelListener;
import unnamed.ThirdItemClickListener;
import unnamed.UserHomeClickListener;
import unnamed.UserProfileClickListener;

/**
 * A product page: its pictures moving by themselves, title, price and favourers, its shop, three
 * tabs (newest comments with a box to write one, the description, the shop's links), and a bar to
 * buy with a panel that slides up to pick the choice and the count.
 */
public class WeShopDetailPageView extends RelativeLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	private ProductDetail detail;
	/**
	 * Bound to the thread that builds the view; getHandler and getUiHandler both return this
	 * handler, for posting work back to that thread.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private InputMethodManager inputMethodManager;

	private AutoGallery gallery;
	/**
	 * Null when the product has one picture or none, since init starts it only for more than one.
	 */
	private Thread scroller;
	private boolean scrollFlag;
	private boolean scrollingBack;

	private View skuPanel;
	private View arrowView;
	private SkuGroup skuGroup;
	private CountPicker countPicker;
	private TextView priceView;
	/**
	 * True while the panel slides; the layout listener does not fold the panel then.
	 */
	private boolean animating;
	/**
	 * Boxed and starting at TRUE, so the panel begins folded below the bar.
	 */
	private Boolean collapsed = Boolean.TRUE;

	private TextView cartTarget;
	private ShopCartCountTask cartCountTask;
	/**
	 * Null until setPageLoadTask stores a task; getDetailTask returns it as an AsyncTask.
	 */
	private PageLoadTask3 pageLoadTask;

	private ImageView favoriteButton;
	private View favorersView;
	private TextView favoriteCountView;
	private GridView picGridView;
	private View moreView;
	private PicGridAdapter picAdapter;
	private ImageView shopLogo;

	private EditText commentEdit;
	/**
	 * The reply fields start null and 0 and change only through their setters.
	 */
	private String replyPrefix;
	private long replyCommentId;
	private long replyTargetId;
	private PageListView replyListView;
	private ReplyListAdapter replyAdapter;
	private View replyLayout;
	private View noReplyLayout;
	private TextView noReplyText;

	/**
	 * tabs[i] and tabPages[i] go together; setTab relies on both arrays having the same order and
	 * length.
	 */
	private TextView[] tabs;
	private View[] tabPages;

	public WeShopDetailPageView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_detail_page, this);
	}

	public void init(BaseActivity activity, ActionItem actionItem, ProductDetail detail) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.detail = detail;
		// Created here for this activity; getProgressDialog returns it.
		progressDialog = LoadingDialog.create(activity);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// item holds the product's own fields; the shop info, shop links, comments and config are
		// read from detail further down.
		ProductDetail.Item item = detail.detail;
		activity.setHeaderTitle(item.title, null);

		gallery = (AutoGallery) findViewById(R.id.detail_gallery);
		// The height follows the width, so the gallery keeps one shape on every screen: 1080 px
		// wide gives 1080 × 739 / 1000 = 798 px, since integer division drops the fraction.
		gallery.getLayoutParams().height = activity.screenWidth * 739 / 1000;
		gallery.setAdapter(new ImageGridAdapter(this, item.images));
		// The gallery takes its pictures from item.images through ImageGridAdapter; the scroller
		// check below counts the same list.
		gallery.setOnItemClickListener(new AlbumItemClickListener(this));
		findViewById(R.id.detail_pictures).setOnClickListener(new PictureViewClickListener(this));
		findViewById(R.id.detail_share).setOnClickListener(new ShareClickListener2(this));
		if (item.images.size() > 1) {
			scroller = new Thread(new AutoScrollRunnable(this));
			// Daemon, so this thread never keeps the process alive on its own.
			scroller.setDaemon(true);
			scroller.start();
		}

		((TextView) findViewById(R.id.detail_title)).setText(item.title);
		((TextView) findViewById(R.id.detail_price)).setText(item.price.unit + String.format("%.2f", item.price.value));
		((TextView) findViewById(R.id.detail_description)).setText(item.description);

		favoriteButton = (ImageView) findViewById(R.id.detail_favorite);
		favoriteButton.setImageResource(item.favorited ? R.drawable.favorite_on : R.drawable.favorite_off);
		favoriteButton.setOnClickListener(new FavoriteClickListener(this));
		favorersView = findViewById(R.id.detail_favorers);
		favoriteCountView = (TextView) findViewById(R.id.detail_favorite_count);
		picGridView = (GridView) findViewById(R.id.detail_favorite_grid);
		// The favourers' pictures sit in a row one eighth of the screen high, for example 135 px
		// on a 1080 px screen.
		picGridView.getLayoutParams().height = activity.screenWidth / 8;
		moreView = findViewById(R.id.detail_favorite_more);
		// The count text is set whatever the favourers list holds; the block itself shows only
		// when that list has rows.
		resetFavoriteView(this);
		if (item.favoriteProfiles.size() > 0) {
			favorersView.setVisibility(View.VISIBLE);
			// The "more" view shows only past 6 favourers: a count of 7 shows it, 6 hides it.
			moreView.setVisibility(item.favoriteCount > 6 ? View.VISIBLE : View.GONE);
			picAdapter = new PicGridAdapter(this, item.favoriteProfiles);
			picGridView.setAdapter(picAdapter);
		}

		ProductDetail.Shop shop = detail.shopInfo;
		shopLogo = (ImageView) findViewById(R.id.detail_shop_logo);
		shopLogo.setOnClickListener(new ShopDetailClickListener(this));
		// An empty logo url starts no thread and leaves the logo as the layout has it.
		if (shop.logo.url.length() > 0)
			new Thread(new ShopImageLoader(this)).start();
		TextView shopName = (TextView) findViewById(R.id.detail_shop_name);
		shopName.setText(shop.name);
		// The shop name and the enter-shop button both open the shop link, through two different
		// listener classes.
		shopName.setOnClickListener(new ShopLinkClickListener(this));
		((TextView) findViewById(R.id.detail_owner_name)).setText(shop.ownerName);
		findViewById(R.id.detail_owner_name).setOnClickListener(new UserHomeClickListener(this));
		findViewById(R.id.detail_owner_label).setOnClickListener(new UserProfileClickListener(this));
		findViewById(R.id.detail_enter_shop).setOnClickListener(new ShopLinkClickListener2(this));

		tabs = new TextView[] { (TextView) findViewById(R.id.detail_tab_comments), (TextView) findViewById(R.id.detail_tab_detail),
				(TextView) findViewById(R.id.detail_tab_links) };
		tabPages = new View[] { findViewById(R.id.detail_comments_tab), findViewById(R.id.detail_description),
				findViewById(R.id.detail_links_tab) };
		// Each tab has its own listener class, and each shown link takes one of the three
		// listeners by position.
		tabs[0].setOnClickListener(new DetailTabClickListener(this));
		tabs[1].setOnClickListener(new TabOneClickListener(this));
		tabs[2].setOnClickListener(new TabTwoClickListener(this));
		View.OnClickListener[] linkListeners = { new FirstItemClickListener(this), new SecondItemClickListener(this),
				new ThirdItemClickListener(this) };
		int[] linkIds = { R.id.detail_link1, R.id.detail_link2, R.id.detail_link3 };
		// Up to three links: with two shop links the third view is hidden, and any link past the
		// third is never shown.
		for (int i = 0; i < linkIds.length; i++) {
			TextView link = (TextView) findViewById(linkIds[i]);
			if (i < detail.shopLinks.size()) {
				link.setText(((ShopLinkItem) detail.shopLinks.get(i)).url.title);
				link.setOnClickListener(linkListeners[i]);
			} else {
				link.setVisibility(View.GONE);
			}
		}
		findViewById(R.id.detail_shop_home).setOnClickListener(new ShopLinkBackupClickListener(this));

		// the list is the reply layout, and the no-reply layout its empty view: shown while it has no rows
		noReplyLayout = findViewById(R.id.detail_no_reply);
		noReplyText = (TextView) findViewById(R.id.detail_no_reply_text);
		noReplyText.setText(R.string.no_comment);
		replyListView = (PageListView) findViewById(R.id.detail_reply_list);
		replyLayout = replyListView;
		replyListView.expanded = true;
		// No adapter is set when there are no comments; a null adapter also counts as empty for
		// the empty view.
		replyListView.setEmptyView(noReplyLayout);
		if (detail.comments.items.size() > 0) {
			replyAdapter = new ReplyListAdapter(this, detail.comments.items);
			replyListView.setAdapter(replyAdapter);
		}
		commentEdit = (EditText) findViewById(R.id.detail_comment_edit);
		findViewById(R.id.detail_comment_send).setOnClickListener(new SearchClickListener(this));
		// Called after both arrays are built; it shows the comments tab and hides the other two.
		setTab(0);

		cartTarget = (TextView) findViewById(R.id.detail_cart_count);
		TextView action = (TextView) findViewById(R.id.detail_action);
		action.setText(item.action.title);
		action.setOnClickListener(new DetailActionClickListener(this));
		arrowView = findViewById(R.id.detail_arrow);
		arrowView.setOnClickListener(new ExpandClickListener(this));
		findViewById(R.id.detail_buy).setOnClickListener(new DetailExpandClickListener(this));
		skuPanel = findViewById(R.id.detail_sku_panel);
		// folded, the panel waits below the bar, as far down as it is high
		skuPanel.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				// Folds the panel once it has a height: with the margin still 0 and 400 px laid
				// out, the margin becomes -400. Later layouts then see a non-zero margin and leave
				// it alone. The check is skipped while animating, so the listener does not move
				// the panel during a slide.
				if (collapsed.booleanValue() && !animating && b - t > 0 && ((LayoutParams) v.getLayoutParams()).bottomMargin == 0)
					changeExpandHeight(WeShopDetailPageView.this, -(b - t));
			}
		});
		skuGroup = (SkuGroup) findViewById(R.id.detail_skus);
		skuGroup.setSkus(item.skus, item.price);
		countPicker = (CountPicker) findViewById(R.id.detail_count_picker);
		priceView = (TextView) findViewById(R.id.detail_total);
		PriceChangeListener2 priceListener = new PriceChangeListener2(this);
		// One listener serves both the choice group and the count picker, so a change to either
		// recomputes the same total.
		skuGroup.setPriceChangeListener(priceListener);
		countPicker.setPriceChangeListener(priceListener);
		// Called once here so the total shows before the user picks a choice or a count.
		priceListener.onPriceChanged(countPicker.getValue());

		activity.callback = new DetailLoader(this, detail.config);
		activity.destroyCallback = new TaskCancelListener(this);
		activity.contentLayout.setOnDispatchTouchEvent(new DetailTouchListener(this));
	}

	/** Shows tab 0 (comments), 1 (description) or 2 (the shop's links). */
	public void setTab(int index) {
		// An index outside 0 to 2 matches no tab, so every page is hidden and every tab takes the
		// unselected colour.
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setTextColor(getResources().getColor(i == index ? R.color.product_tab_selected : R.color.product_tab));
			tabPages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
		}
	}

	public static BaseActivity getActivity(WeShopDetailPageView v) {
		return v.activity;
	}

	public static BaseActivity getBaseActivity(WeShopDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopDetailPageView v) {
		return v.actionItem;
	}

	/** The page's data; the three names read its parts. */
	public static ProductDetail getProductDetail(WeShopDetailPageView v) {
		return v.detail;
	}

	public static ProductDetail getDetailData(WeShopDetailPageView v) {
		return v.detail;
	}

	public static ProductDetail getDetailInfo(WeShopDetailPageView v) {
		return v.detail;
	}

	/** The product's id, which the comments written here are about. */
	public static long getItemId(WeShopDetailPageView v) {
		return v.detail.detail.itemId;
	}

	public static Handler getHandler(WeShopDetailPageView v) {
		return v.handler;
	}

	public static Handler getUiHandler(WeShopDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopDetailPageView v) {
		return v.progressDialog;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView v) {
		return v.inputMethodManager;
	}

	public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
		// Shown through ActionDispatcher.showError, like showMessageDialog below.
		ActionDispatcher.showError(activity, message, null);
	}

	public static void showMessageDialog(WeShopDetailPageView v, BaseActivity activity, String message) {
		ActionDispatcher.showError(activity, message, null);
	}

	public static void showToast(WeShopDetailPageView v, BaseActivity activity, String message) {
		// A short toast; unlike the two messages above, it needs no dismissing.
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public static AutoGallery getGallery(WeShopDetailPageView v) {
		return v.gallery;
	}

	/** The pictures, which take sideways moves from the page while one but the first shows. */
	public static AutoGallery getPictureGallery(WeShopDetailPageView v) {
		return v.gallery;
	}

	public static boolean hasPictures(WeShopDetailPageView v) {
		// True for a single picture too, while the scroller starts only with more than one.
		return v.detail.detail.images.size() > 0;
	}

	/** The thread that moves the pictures, stopped when the page closes; null with one picture. */
	public static Thread getScroller(WeShopDetailPageView v) {
		return v.scroller;
	}

	public static void setScrollFlag(WeShopDetailPageView v, boolean flag) {
		v.scrollFlag = flag;
	}

	public static boolean isScrollingBack(WeShopDetailPageView v) {
		return v.scrollingBack;
	}

	public static void setScrollingBack(WeShopDetailPageView v, boolean back) {
		v.scrollingBack = back;
	}

	public static boolean isSkuPanelHidden(WeShopDetailPageView v) {
		// The unboxed form of collapsed; if setCollapsed is given null, this throws.
		return v.collapsed.booleanValue();
	}

	public static Boolean isCollapsed(WeShopDetailPageView v) {
		return v.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView v, Boolean collapsed) {
		v.collapsed = collapsed;
	}

	public static boolean isAnimating(WeShopDetailPageView v) {
		return v.animating;
	}

	public static void setAnimating(WeShopDetailPageView v, boolean animating) {
		v.animating = animating;
	}

	public static View getSkuPanel(WeShopDetailPageView v) {
		return v.skuPanel;
	}

	public static View getExpandView(WeShopDetailPageView v) {
		return v.skuPanel;
	}

	public static View getArrowIcon(WeShopDetailPageView v) {
		return v.arrowView;
	}

	public static View getArrowView(WeShopDetailPageView v) {
		return v.arrowView;
	}

	/** Slides the panel up (delta > 0) or down by delta pixels. */
	public static void changeExpandHeight(WeShopDetailPageView v, int delta) {
		LayoutParams params = (LayoutParams) v.skuPanel.getLayoutParams();
		// Example: a 400 px panel folded at -400 shows fully after a delta of 400, and a delta of
		// -400 folds it again; nothing limits the margin.
		params.bottomMargin += delta;
		// Setting the params back makes the view lay out again with the new margin.
		v.skuPanel.setLayoutParams(params);
	}

	public static long getSkuId(WeShopDetailPageView v) {
		// Reads the current choice from the group each time it is called.
		return v.skuGroup.getSkuId();
	}

	public static SkuGroup getPriceCalculator(WeShopDetailPageView v) {
		return v.skuGroup;
	}

	public static CountPicker getCountPicker(WeShopDetailPageView v) {
		return v.countPicker;
	}

	public static int getQuantity(WeShopDetailPageView v) {
		// The count picked at the moment of the call.
		return v.countPicker.getValue();
	}

	public static TextView getPriceView(WeShopDetailPageView v) {
		return v.priceView;
	}

	public static TextView getCartTarget(WeShopDetailPageView v) {
		return v.cartTarget;
	}

	public static ShopCartCountTask getCartCountTask(WeShopDetailPageView v) {
		// Null until setCartCountTask stores a task.
		return v.cartCountTask;
	}

	public static void setCartCountTask(WeShopDetailPageView v, ShopCartCountTask task) {
		v.cartCountTask = task;
	}

	public static PageLoadTask3 getPageLoadTask(WeShopDetailPageView v) {
		return v.pageLoadTask;
	}

	public static void setPageLoadTask(WeShopDetailPageView v, PageLoadTask3 task) {
		v.pageLoadTask = task;
	}

	/** The tasks the page has running, stopped when it closes: the page's load and the cart count. */
	public static AsyncTask getDetailTask(WeShopDetailPageView v) {
		return v.pageLoadTask;
	}

	public static AsyncTask getCartTask(WeShopDetailPageView v) {
		return v.cartCountTask;
	}

	public static ImageView getFavoriteButton(WeShopDetailPageView v) {
		return v.favoriteButton;
	}

	public static View getFavorersView(WeShopDetailPageView v) {
		return v.favorersView;
	}

	public static GridView getPicGridView(WeShopDetailPageView v) {
		return v.picGridView;
	}

	public static View getMoreView(WeShopDetailPageView v) {
		return v.moreView;
	}

	public static PicGridAdapter getPicAdapter(WeShopDetailPageView v) {
		return v.picAdapter;
	}

	public static void setPicAdapter(WeShopDetailPageView v, PicGridAdapter adapter) {
		v.picAdapter = adapter;
	}

	/** Shows how many users have the product among their favourites. */
	public static void resetFavoriteView(WeShopDetailPageView v) {
		// Reads favoriteCount from the data on every call, so after that count changes a call
		// brings the text up to date.
		v.favoriteCountView.setText(v.getResources().getString(R.string.product_favorers, v.detail.detail.favoriteCount));
	}

	public static ImageView getShopLogo(WeShopDetailPageView v) {
		return v.shopLogo;
	}

	public static EditText getCommentEdit(WeShopDetailPageView v) {
		return v.commentEdit;
	}

	public static String getReplyPrefix(WeShopDetailPageView v) {
		return v.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView v, String prefix) {
		v.replyPrefix = prefix;
	}

	public static long getReplyCommentId(WeShopDetailPageView v) {
		return v.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView v, long id) {
		v.replyCommentId = id;
	}

	public static long getReplyTargetId(WeShopDetailPageView v) {
		return v.replyTargetId;
	}

	public static void setReplyTargetId(WeShopDetailPageView v, long id) {
		v.replyTargetId = id;
	}

	public static ListView getReplyListView(WeShopDetailPageView v) {
		return v.replyListView;
	}

	public static ReplyListAdapter getReplyAdapter(WeShopDetailPageView v) {
		return v.replyAdapter;
	}

	public static void setReplyAdapter(WeShopDetailPageView v, ReplyListAdapter adapter) {
		v.replyAdapter = adapter;
	}

	public static View getReplyLayout(WeShopDetailPageView v) {
		// The same object as getReplyListView, typed as a plain View.
		return v.replyLayout;
	}

	public static View getNoReplyLayout(WeShopDetailPageView v) {
		return v.noReplyLayout;
	}

	public static TextView getNoReplyText(WeShopDetailPageView v) {
		// init sets its text to no_comment.
		return v.noReplyText;
	}
}
