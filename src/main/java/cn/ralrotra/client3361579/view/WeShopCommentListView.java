/*
 * Shows a paged list of comments or reviews with a footer row that tells whether more pages follow
 * and also serves as a retry button. init wires the footer, scroll, show-mine, send and write
 * controls, points the activity's result callback here, then loads page 1 on a worker thread. A
 * load sets the loading flag before its thread starts, and the scroll and footer handlers do
 * nothing while it is set, so one page loads at a time. The page number and the list's isLastPage
 * flag decide which page comes next. Results reach the UI thread through the handler, by way of
 * updateFooter, onCommentResult and showError.
 */
package cn.ralrotra.client3361579.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.component.PageListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AdapterSettings;
import unnamed.CommentActivityResultListener;
import unnamed.CommentAdapter;
import unnamed.CommentListAppender;
import unnamed.CommentListLoader;
import unnamed.CommentListRefresher;
import unnamed.CommentListResult;
import unnamed.CommentLoadTask;
import unnamed.CommentRefreshTask;
import unnamed.CommentRetryTask;
import unnamed.CommentSendTask;
import unnamed.DialogDismissListener3;
import unnamed.LoadingDialog;

/**
 * The comments on a product (action type 51), or its reviews with a button to approve each (type
 * 222), 20 to a page as the list scrolls: the user's own only at a tap, a box to write or reply,
 * and a button to write a review.
 */
public class WeShopCommentListView extends RelativeLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	private Handler handler = new Handler();
	/**
	 * Created in init; shown when the user asks for their own comments.
	 */
	private LoadingDialog progressDialog;
	private InputMethodManager inputManager;
	private PageListView listView;
	private TextView footer;
	private ImageView toggleIcon;
	private EditText commentEdit;
	/**
	 * Exposed through getComments; nothing in this class adds to it.
	 */
	private ArrayList comments = new ArrayList();
	private CommentAdapter commentAdapter;
	private CommentListResult commentResult;
	private boolean loading;
	/**
	 * Whether only the user's own comments are listed; starts false.
	 */
	private boolean selfOnly;
	/**
	 * The 1-based page to load; scrolling adds one before loading, and refresh sets it back to 1.
	 */
	private int page = 1;
	private int pageCount;
	private int totalCount;
	/**
	 * These reply fields hold the comment being answered; they start null and 0 until set from
	 * outside.
	 */
	private String replyPrefix;
	private long replyCommentId;
	private long replyUserId;

	public WeShopCommentListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_comment_list, this);
	}

	public void init(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		// The action's url is set to its actionParam, the query the list was opened with.
		actionItem.url = getBaseUrl(this);
		progressDialog = LoadingDialog.create(activity);
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		toggleIcon = (ImageView) findViewById(R.id.comments_self_icon);
		commentEdit = (EditText) findViewById(R.id.comments_edit);
		listView = (PageListView) findViewById(R.id.comments_list);
		footer = new TextView(activity);
		// 24 px of padding above and below the footer's text.
		footer.setPadding(0, 24, 0, 24);
		footer.setGravity(android.view.Gravity.CENTER);
		footer.setText(R.string.comment_loading_more);
		// As a footer, this row counts in the list's total, which the scroll check below relies
		// on.
		listView.addFooterView(footer);
		footer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// A tap during a load is ignored; otherwise the retry runs on the UI thread
				// through the handler.
				if (!loading)
					handler.post(new CommentRetryTask(WeShopCommentListView.this));
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// The last row, the footer, is visible once first + visible reaches total.
				// Example: first 10, visible 11, total 21 moves page up and loads. total > 1 stops
				// the footer alone from starting a load, and the loading check stops repeated
				// scroll callbacks from starting a second one.
				if (first + visible >= total && total > 1 && !loading && !listView.isLastPage) {
					page++;
					loadPage();
				}
			}
		});
		findViewById(R.id.comments_self).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The dialog is shown on the UI thread before the load starts, so it is up while
				// the worker runs.
				progressDialog.show();
				new Thread(new CommentLoadTask(WeShopCommentListView.this)).start();
			}
		});
		findViewById(R.id.comments_send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The send runs on a worker thread and sets no loading flag, so it can run beside
				// a page load.
				new Thread(new CommentSendTask(WeShopCommentListView.this)).start();
			}
		});
		findViewById(R.id.comments_write).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The new action carries this list's actionParam, so the review is written for the
				// same item.
				ActionItem review = new ActionItem();
				review.type = 52;
				review.isComment = true;
				review.title = getResources().getString(R.string.comment_write);
				review.actionParam = WeShopCommentListView.this.actionItem.actionParam;
				ActionDispatcher.dispatch(WeShopCommentListView.this.activity, review, null);
			}
		});
		// Set before the first load, so a result from the review screen comes back here.
		activity.resultCallback = new CommentActivityResultListener(this);
		loadPage();
	}

	private void loadPage() {
		// Set before the thread starts, so the scroll check sees it at once and cannot start a
		// second load.
		loading = true;
		new Thread(new CommentListLoader(this)).start();
	}

	/** Loads the first page again, in place of the pages shown. */
	public static void refresh(WeShopCommentListView v) {
		v.page = 1;
		// isLastPage is cleared so that scrolling can load page 2 and later pages after the
		// refresh.
		v.listView.isLastPage = false;
		v.loading = true;
		new Thread(new CommentListRefresher(v)).start();
	}

	/** A review was written: the list shows it. */
	public static void onCommentResult(WeShopCommentListView v) {
		v.handler.post(new CommentRefreshTask(v));
	}

	/** The page loaded: its comments go into the list, and the end of the list says whether more follow. */
	public static void updateFooter(final WeShopCommentListView v) {
		// Both runnables go to the same handler and run in the order posted, so the footer text is
		// chosen after the page is appended and reads isLastPage as it is then.
		v.handler.post(new CommentListAppender(v));
		v.handler.post(new Runnable() {
			public void run() {
				v.footer.setText(v.listView.isLastPage ? R.string.comment_all_loaded : R.string.comment_loading_more);
			}
		});
	}

	public static BaseActivity getActivity(WeShopCommentListView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopCommentListView v) {
		return v.actionItem;
	}

	public static ActionItem getRequest(WeShopCommentListView v) {
		return v.actionItem;
	}

	/** The query of the list as opened: "&sid=<product>&pid=<shop>". */
	public static String getBaseUrl(WeShopCommentListView v) {
		return v.actionItem.actionParam;
	}

	public static Handler getHandler(WeShopCommentListView v) {
		return v.handler;
	}

	public static Handler getUiHandler(WeShopCommentListView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView v) {
		return v.progressDialog;
	}

	public static LoadingDialog getLoadingDialog(WeShopCommentListView v) {
		return v.progressDialog;
	}

	/** A page failed to load: the message, and a tap on the end of the list tries again. */
	public static void showError(WeShopCommentListView v, BaseActivity activity, String message) {
		// The footer shows the "load more" text, and the tap handler on it can retry; the loading
		// flag is left unchanged here.
		v.footer.setText(R.string.comment_load_more);
		showMessage(v, activity, message);
	}

	public static void showMessage(WeShopCommentListView v, BaseActivity activity, String message) {
		// OK dismisses the dialog through DialogDismissListener3, built with this view.
		new AlertDialog.Builder(activity).setTitle(R.string.system_msg).setMessage(message)
				.setPositiveButton(R.string.OK, new DialogDismissListener3(v)).show();
	}

	public static InputMethodManager getInputManager(WeShopCommentListView v) {
		return v.inputManager;
	}

	public static PageListView getListView(WeShopCommentListView v) {
		return v.listView;
	}

	public static ImageView getToggleIcon(WeShopCommentListView v) {
		return v.toggleIcon;
	}

	public static boolean isSelfOnly(WeShopCommentListView v) {
		return v.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView v, boolean selfOnly) {
		v.selfOnly = selfOnly;
	}

	public static void setLoading(WeShopCommentListView v, boolean loading) {
		v.loading = loading;
	}

	public static int getPage(WeShopCommentListView v) {
		return v.page;
	}

	/**
	 * True only for page 1, the page that init and refresh load.
	 */
	public static boolean isFirstPage(WeShopCommentListView v) {
		return v.page == 1;
	}

	public static int getPageIndex(WeShopCommentListView v) {
		return v.page;
	}

	public static void setPageIndex(WeShopCommentListView v, int page) {
		v.page = page;
	}

	public static int getPageCount(WeShopCommentListView v) {
		return v.pageCount;
	}

	public static int getLastPage(WeShopCommentListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopCommentListView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static void setTotalCount(WeShopCommentListView v, int count) {
		v.totalCount = count;
	}

	public static CommentListResult getCommentResult(WeShopCommentListView v) {
		return v.commentResult;
	}

	public static void setCommentResult(WeShopCommentListView v, CommentListResult result) {
		v.commentResult = result;
	}

	public static ArrayList getComments(WeShopCommentListView v) {
		return v.comments;
	}

	public static CommentAdapter getCommentAdapter(WeShopCommentListView v) {
		return v.commentAdapter;
	}

	public static BaseAdapter getAdapter(WeShopCommentListView v) {
		return v.commentAdapter;
	}

	public static void setCommentAdapter(WeShopCommentListView v, CommentAdapter adapter) {
		v.commentAdapter = adapter;
	}

	public static AdapterSettings getAdapterSettings(WeShopCommentListView v) {
		// Returns a new settings object on every call, always with the row drawable.
		return new AdapterSettings(R.drawable.row);
	}

	public static EditText getCommentEdit(WeShopCommentListView v) {
		return v.commentEdit;
	}

	public static String getReplyPrefix(WeShopCommentListView v) {
		return v.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView v, String prefix) {
		v.replyPrefix = prefix;
	}

	public static long getReplyCommentId(WeShopCommentListView v) {
		return v.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView v, long id) {
		v.replyCommentId = id;
	}

	/**
	 * Writes the same field as setReplyCommentId.
	 */
	public static void setReplyTarget(WeShopCommentListView v, long id) {
		v.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopCommentListView v) {
		return v.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView v, long id) {
		v.replyUserId = id;
	}

	/**
	 * Writes the same field as setReplyUserId.
	 */
	public static void setReplyId(WeShopCommentListView v, long id) {
		v.replyUserId = id;
	}
}
