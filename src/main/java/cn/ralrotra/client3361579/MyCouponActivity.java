/*
 * Lists the user's coupons in a CouponListView with a tip row on top, and fetches page after page
 * on background threads as the list is scrolled to its end. The loading flag and currentPage hold
 * the paging state. onCreate and onScroll set loading and start a CouponPageLoadRunnable, and
 * showCoupons clears it, so at most one page fetch is started at a time. loadCoupons ends paging
 * by marking the list's last page as loaded before its full load starts. The static accessors give
 * code outside the class access to the private state.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3361579.view.CouponListView;
import unnamed.ActionItem;
import unnamed.CouponAdapter;
import unnamed.CouponDrawRunnable;
import unnamed.CouponHandler;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponLoadRunnable;
import unnamed.CouponPageLoadRunnable;
import unnamed.CouponRedeemClickListener;
import unnamed.CouponRefreshRunnable;
import unnamed.DialogDismissListener;
import unnamed.DismissDialogClickListener;
import unnamed.LoadingDialog;

/**
 * The user's coupons, a page at a time: redeem a code, answer a received coupon, tap one to use
 * it. After a change the whole list is loaded again in one answer.
 */
public class MyCouponActivity extends Activity implements View.OnClickListener, AbsListView.OnScrollListener {

	private CouponHandler handler;
	private LoadingDialog progressDialog;
	private CouponListView listView;
	private View emptyView;
	private CouponAdapter adapter;
	/**
	 * Raw list the adapter shows; showCoupons compares it by identity with the adapter's list to
	 * choose between a redraw and a new adapter.
	 */
	private ArrayList coupons;
	private CouponListResponse couponResponse;
	/**
	 * onScroll raises this by one before it starts each further CouponPageLoadRunnable, so the
	 * first fetch after the opening one runs with 2.
	 */
	private int currentPage = 1;
	private int totalPages;
	/**
	 * True while a page fetch is outstanding; only showCoupons sets it back to false.
	 */
	private boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.my_coupon);
		// The title keeps its layout text unless the intent carries an ActionItem with a non-empty
		// title.
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (item != null && item.title.length() > 0)
			((TextView) findViewById(R.id.coupon_title)).setText(item.title);
		handler = new CouponHandler(this);
		progressDialog = LoadingDialog.create(this);
		emptyView = findViewById(R.id.coupon_empty);
		listView = (CouponListView) findViewById(R.id.coupon_list);
		TextView header = new TextView(this);
		header.setText(R.string.coupon_tip);
		header.setPadding(12, 8, 12, 8);
		// Added as not selectable, so taps on the tip row do not reach the item click listener; it
		// still counts as a row in the positions that listener receives.
		listView.addHeaderView(header, null, false);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		// nothing more is asked for until the first page is shown
		loading = true;
		// The listener is attached only after loading is true, so a scroll callback during the
		// first layout cannot start a second fetch before the first page arrives.
		listView.setOnScrollListener(this);
		findViewById(R.id.coupon_redeem).setOnClickListener(this);
		new Thread(new CouponPageLoadRunnable(this)).start();
	}

	/** The redeem button: asks for the code. */
	public void onClick(View view) {
		// A fresh dialog is built on each tap. OK hands the typed code and the dialog to
		// CouponRedeemClickListener, and cancel goes to DialogDismissListener.
		Dialog dialog = new Dialog(this);
		dialog.setTitle(R.string.coupon_redeem);
		dialog.setContentView(R.layout.coupon_dialog);
		((TextView) dialog.findViewById(R.id.coupon_dialog_message)).setText(R.string.coupon_code_hint);
		dialog.findViewById(R.id.coupon_dialog_ok).setOnClickListener(new CouponRedeemClickListener(this, (EditText) dialog.findViewById(R.id.coupon_dialog_code), dialog));
		dialog.findViewById(R.id.coupon_dialog_cancel).setOnClickListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}

	/** The next page, when the end of the list shows and the page before is shown. */
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// A fetch starts only when none is pending, more pages remain and the last visible row
		// reaches the end. For example, firstVisible 8 and visibleCount 5 with totalCount 13 gives
		// 13 ≥ 13 and starts one, while totalCount 14 does not.
		if (!loading && !listView.lastPageLoaded && totalCount > 0 && firstVisible + visibleCount >= totalCount) {
			// This is set before the thread starts because onScroll fires again and again while
			// the end stays visible. Without it, each call would start another fetch.
			loading = true;
			currentPage++;
			new Thread(new CouponPageLoadRunnable(this)).start();
		}
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}

	public static Context getContext(MyCouponActivity activity) {
		return activity;
	}

	public static CouponHandler getHandler(MyCouponActivity activity) {
		return activity.handler;
	}

	public static LoadingDialog getProgressDialog(MyCouponActivity activity) {
		return activity.progressDialog;
	}

	public static CouponListView getListView(MyCouponActivity activity) {
		return activity.listView;
	}

	public static View getEmptyView(MyCouponActivity activity) {
		return activity.emptyView;
	}

	public static ArrayList getCoupons(MyCouponActivity activity) {
		return activity.coupons;
	}

	public static void setCoupons(MyCouponActivity activity, ArrayList coupons) {
		activity.coupons = coupons;
	}

	public static CouponListResponse getCouponResponse(MyCouponActivity activity) {
		return activity.couponResponse;
	}

	public static void setCouponResponse(MyCouponActivity activity, CouponListResponse response) {
		activity.couponResponse = response;
	}

	public static int getCurrentPage(MyCouponActivity activity) {
		return activity.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity activity, int page) {
		activity.currentPage = page;
	}

	public static int getTotalPages(MyCouponActivity activity) {
		return activity.totalPages;
	}

	public static void setTotalPages(MyCouponActivity activity, int pages) {
		activity.totalPages = pages;
	}

	/** The whole list in one answer; no page is asked for after it. */
	public static void loadCoupons(MyCouponActivity activity) {
		// Set first, so that onScroll sees the last page as loaded and starts no page fetch during
		// or after the full load.
		activity.listView.lastPageLoaded = true;
		new Thread(new CouponLoadRunnable(activity)).start();
	}

	public static void refresh(MyCouponActivity activity) {
		activity.handler.post(new CouponRefreshRunnable(activity));
	}

	public static void redeemCoupon(MyCouponActivity activity, String code) {
		// Shows the dialog on the calling thread, so this must be called from the UI thread; the
		// draw itself runs on its own thread.
		activity.progressDialog.show();
		new Thread(new CouponDrawRunnable(activity, code)).start();
	}

	/** Shows the coupons loaded so far; a further page is added to the rows shown. */
	public static void showCoupons(MyCouponActivity activity) {
		// Clearing the flag lets onScroll ask for the next page again.
		activity.loading = false;
		activity.listView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		// If the adapter still wraps the same list object, a redraw shows whatever was added to
		// it. A list set through setCoupons since then gets a new adapter.
		if (activity.adapter != null && activity.adapter.list == activity.coupons) {
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.adapter = new CouponAdapter(activity, activity, activity.coupons);
			activity.listView.setAdapter(activity.adapter);
		}
	}

	/** What a redeemed code gave; closing it loads the list again. */
	public static void showDrawResult(MyCouponActivity activity, String info) {
		Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.coupon_redeem);
		dialog.setContentView(R.layout.coupon_dialog);
		((TextView) dialog.findViewById(R.id.coupon_dialog_message)).setText(info);
		// The coupon_dialog layout is reused as a message box: the code field and the cancel
		// button are hidden, which leaves the text and OK.
		dialog.findViewById(R.id.coupon_dialog_code).setVisibility(View.GONE);
		dialog.findViewById(R.id.coupon_dialog_cancel).setVisibility(View.GONE);
		dialog.findViewById(R.id.coupon_dialog_ok).setOnClickListener(new DismissDialogClickListener(activity, dialog));
		dialog.show();
	}
}
