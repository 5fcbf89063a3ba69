/*
 * Builds the article screen in init, which must run before anything else. It reads the saved
 * reading options, inflates the layout, connects the toolbar and floating buttons to listeners,
 * and gives the activity its back, reload and menu callbacks. It then runs the page loader once on
 * the calling thread. Later loads, from refresh or from a history entry that needs a reload, run
 * the same loader runnable on a new thread behind the progress dialog. The loader and listeners
 * use the public fields directly, so url, NavID, CurrentPage, Refresh and webcontent are the state
 * shared between the UI thread and the load thread.
 */
package cn.ralrotra.client3361579.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.ActionResult;
import unnamed.AppUtils;
import unnamed.ContentShowActionClickListener;
import unnamed.ContentShowBackAction;
import unnamed.ContentShowBackClickListener;
import unnamed.ContentShowCloseMenuListener;
import unnamed.ContentShowDialogRunnable;
import unnamed.ContentShowDisplayTask;
import unnamed.ContentShowDragTouchListener;
import unnamed.ContentShowForwardClickListener;
import unnamed.ContentShowImageToggleListener;
import unnamed.ContentShowLoadRunnable;
import unnamed.ContentShowMenuHandler;
import unnamed.ContentShowNightModeListener;
import unnamed.ContentShowOpenUrlListener;
import unnamed.ContentShowOptimizeToggleListener;
import unnamed.ContentShowRefreshClickListener;
import unnamed.ContentShowShareClickListener;
import unnamed.ContentShowReloadAction;
import unnamed.ContentShowTextSizeListener;
import unnamed.DownloadConfirmListener;
import unnamed.HistoryEntry;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.WebViewTouchListener;

/**
 * An article: the server's HTML shown in a web view, loaded page after page, with its own back and
 * forward history, a toolbar (back, forward, refresh) that gives way on a touch to a floating back
 * button and menu button, and reading options (night mode, images, layout, text size) kept in
 * "htmlshow".
 */
public class ContentShowView extends RelativeLayout implements View.OnClickListener
{
	public BaseActivity context;
	public WebView webView;
	public Handler mHandler;
	public LoadingDialog progressDialog;
	public AlertDialog dialog;
	public SharedPreferences preferences;
	public Runnable loadContent;
	public boolean loading;
	/**
	 * Page number of the article to load next; refresh and history reloads set it back to 1.
	 */
	public int CurrentPage = 1;
	/**
	 * HTML gathered so far; getHtml puts the style block in front of it.
	 */
	public StringBuilder webcontent = new StringBuilder();
	/**
	 * Read from preferences in init; getHtml uses this field, not the stored preference.
	 */
	public boolean NightMode;
	/**
	 * Starts as "0"; refresh sets it to "1" before the load thread starts.
	 */
	public String Refresh = "0";
	public String NavID = "";
	public String url = "";
	public String OrgURL = "";
	public String webUrl;
	public boolean IsOrgURL;
	public ActionItem actionInfo;
	public PageResult contentshowInfo;
	public int screenwidth;
	public int screenHeight;
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;
	/**
	 * Pages visited, as HistoryEntry, with the page on screen on top. back moves the top onto
	 * historyforward and shows the new top, so back needs at least two entries, or the Stack
	 * throws EmptyStackException.
	 */
	public Stack historyback = new Stack();
	public Stack historyforward = new Stack();
	public ImageView forward;
	public View menu;
	public View toolbar;
	public View goback;
	/**
	 * The options menu that reloadMenu fills; it must be assigned before reloadMenu is called,
	 * because init does not set it.
	 */
	public Menu mMenu;

	public ContentShowView(Context context)
	{
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, PageResult result)
	{
		context = activity;
		actionInfo = item;
		contentshowInfo = result;
		url = item.sourceId;
		mHandler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		NightMode = preferences.getBoolean("NightMode", false);
		// 40 is taken off the activity's screenWidth; the height comes straight from the display.
		screenwidth = activity.screenWidth - 40;
		screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
		// The same runnable is kept in loadContent for later loads on worker threads.
		ContentShowLoadRunnable loader = new ContentShowLoadRunnable(this);
		loadContent = loader;

		LayoutInflater.from(activity).inflate(R.layout.content_show, this);
		webView = (WebView) findViewById(R.id.content_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setOnTouchListener(new WebViewTouchListener(this, item));
		webView.setDownloadListener(new DownloadConfirmListener(this));
		toolbar = findViewById(R.id.content_toolbar);
		goback = findViewById(R.id.content_goback);
		menu = findViewById(R.id.content_menu);
		forward = (ImageView) findViewById(R.id.content_forward);
		findViewById(R.id.content_back).setOnClickListener(new ContentShowBackClickListener(this));
		forward.setOnClickListener(new ContentShowForwardClickListener(this));
		findViewById(R.id.content_refresh).setOnClickListener(new ContentShowRefreshClickListener(this));
		findViewById(R.id.content_share).setOnClickListener(new ContentShowShareClickListener(this, item, result));
		goback.setOnTouchListener(new ContentShowDragTouchListener(this));
		menu.setOnClickListener(this);

		// These replace whatever handlers the activity had, so the back key, the reload action and
		// the options menu now reach this view.
		activity.callback = new ContentShowBackAction(this);
		activity.actionCallback = new ContentShowReloadAction(this);
		activity.menuHandler = new ContentShowMenuHandler(this);
		// The first load runs here, on the thread that called init, not on a new thread.
		new ContentShowDisplayTask(loader).run();
	}

	/** The floating menu button opens the reading options. */
	public void onClick(View v)
	{
		context.openOptionsMenu();
	}

	/** The article so far, styled by the reading options. */
	public String getHtml()
	{
		int size = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
		// Worked: txtSize TextAppearance_Small, which is also the default, gives 14px.
		// TextAppearance_Medium gives 18px, and any other stored value gives 22px. Night mode adds
		// a dark background and light text, and ShowImg 0 adds img{display:none}.
		return "<style>body{font-size:" + (size == android.R.style.TextAppearance_Small ? 14 : size == android.R.style.TextAppearance_Medium ? 18 : 22)
				+ "px;" + (NightMode ? "background:#222222;color:#BBBBBB;" : "") + "}"
				+ (preferences.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "") + "</style>" + webcontent;
	}

	/** The reading options as they stand; opening in the browser only when the page has an address. */
	public void reloadMenu(boolean hasOrgUrl)
	{
		// Cleared first, so calling this again after an option changes does not add the items
		// twice.
		mMenu.clear();
		// Item ids and orders run from 1 to 6; each title shows the option's current stored state.
		mMenu.add(Menu.NONE, 1, 1, preferences.getBoolean("NightMode", false) ? R.string.nightmode : R.string.daymode)
				.setOnMenuItemClickListener(new ContentShowNightModeListener(this));
		mMenu.add(Menu.NONE, 2, 2, preferences.getInt("ShowImg", 1) == 0 ? R.string.noimage : R.string.loadimage)
				.setOnMenuItemClickListener(new ContentShowImageToggleListener(this));
		mMenu.add(Menu.NONE, 3, 3, preferences.getInt("NoOptimize", 0) == 0 ? R.string.noshow : R.string.shownopmize)
				.setOnMenuItemClickListener(new ContentShowOptimizeToggleListener(this));
		mMenu.add(Menu.NONE, 4, 4, R.string.set_text_size).setOnMenuItemClickListener(new ContentShowTextSizeListener(this));

		// Without an address, item 5 is left out, so the ids then go 1, 2, 3, 4, 6.
		if (hasOrgUrl)
		{
			mMenu.add(Menu.NONE, 5, 5, R.string.open_in_browser).setOnMenuItemClickListener(new ContentShowOpenUrlListener(this));
		}

		mMenu.add(Menu.NONE, 6, 6, R.string.close_menu).setOnMenuItemClickListener(new ContentShowCloseMenuListener(this));
	}

	/** Loads the article again from its first page, fresh from the server. */
	public void refresh()
	{
		// Both are set before the thread starts, so they are in place when loadContent runs.
		Refresh = "1";
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	public void back()
	{
		// The page on screen moves to the forward stack and the entry beneath it becomes the top;
		// peek, not pop, keeps that entry as the current page.
		historyforward.push(historyback.pop());
		open((HistoryEntry) historyback.peek());
	}

	public void forward()
	{
		// The app's own forward history comes first; the web view's forward history is used only
		// when that stack is empty.
		if (!historyforward.isEmpty())
		{
			HistoryEntry entry = (HistoryEntry) historyforward.pop();
			historyback.push(entry);
			open(entry);
		}
		else if (webView.canGoForward())
		{
			webView.goForward();
		}
	}

	/** Shows a page of the history: an app page loads again, a web address loads in place. */
	private void open(HistoryEntry entry)
	{
		// A reload entry is turned back into a url and NavID by AppUtils.handleUrl and fetched
		// from page 1 on a new thread. Any other entry is a web address loaded straight into the
		// web view.
		if (entry.reload)
		{
			ActionResult target = AppUtils.handleUrl(context, entry.url);
			url = target.url;
			NavID = target.navId;
			CurrentPage = 1;
			progressDialog.show();
			new Thread(loadContent).start();
		}
		else
		{
			IsOrgURL = false;
			webView.loadUrl(entry.url);
		}
	}

	/**
	 * Offers the actions of a page that has nothing to show (called on the load thread): each
	 * action, retry unless the server says no, and close.
	 */
	public void GetActionDialog(BaseActivity activity, ActionList list)
	{
		// This is called on the load thread, so the dialog is only built here. It is shown on the
		// UI thread by the runnable posted to mHandler, which init created; loading is cleared
		// before that post.
		CharSequence[] items = PageResult.getChoices(activity, list);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(list.message)
				.setItems(items, new ContentShowActionClickListener(this, list, activity, items));
		loading = false;
		mHandler.post(new ContentShowDialogRunnable(this, builder));
	}
}
