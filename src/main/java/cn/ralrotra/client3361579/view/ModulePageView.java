/*
 * init stores the activity, item and first result, and inflates a layout with a web view and a
 * rows area drawn by Renderer. It gives the activity refresh and reload callbacks and shows the
 * result it was given without fetching. Later fetches run loadRunnable on a new thread behind the
 * progress dialog, and onLoaded then posts ModulePageContentRunnable to the handler made in init.
 * Helper classes reach the private state only through the static accessors. A page with nothing to
 * show ends in showResult, which clears loading and offers the choice dialog.
 */
package cn.ralrotra.client3361579.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.LoadingDialog;
import unnamed.ModulePageChoiceListener;
import unnamed.ModulePageContentRunnable;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoadRunnable;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageReloadCallback;
import unnamed.ModulePageWebViewClient;
import unnamed.PageResult;
import unnamed.Renderer;

/**
 * A module's page, fetched from the module's own address: its HTML in a web view, or its actions
 * drawn as rows on its background colour or picture.
 */
public class ModulePageView extends FrameLayout
{
	private BaseActivity activity;
	private ActionItem actionItem;
	private PageResult result;
	private View contentView;
	private WebView webView;
	private Handler handler;
	private LoadingDialog progressDialog;
	private Runnable loadRunnable;
	private Renderer renderer;
	private boolean loading;

	public ModulePageView(Context context)
	{
		super(context);
	}

	public static BaseActivity getActivity(ModulePageView view)
	{
		return view.activity;
	}

	public static View getContentView(ModulePageView view)
	{
		return view.contentView;
	}

	public static WebView getWebView(ModulePageView view)
	{
		return view.webView;
	}

	public static Handler getHandler(ModulePageView view)
	{
		return view.handler;
	}

	/**
	 * Returns the same handler as getHandler; there is no separate error handler.
	 */
	public static Handler getErrorHandler(ModulePageView view)
	{
		return view.handler;
	}

	public static Runnable getLoadRunnable(ModulePageView view)
	{
		return view.loadRunnable;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view)
	{
		return view.progressDialog;
	}

	public static PageResult getPageInfo(ModulePageView view)
	{
		return view.result;
	}

	public static void setResult(ModulePageView view, PageResult result)
	{
		view.result = result;
	}

	public static Renderer getRenderer(ModulePageView view)
	{
		return view.renderer;
	}

	public static String getApiUrl(ModulePageView view)
	{
		// The module's address and request parameters both come from the ActionItem given to init,
		// so they stay fixed for the life of the view.
		return view.actionItem.apiUrl;
	}

	public static String getRequestParams(ModulePageView view)
	{
		return view.actionItem.actionParam;
	}

	public static boolean isLoading(ModulePageView view)
	{
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading)
	{
		view.loading = loading;
	}

	/** Shows the page loaded (from any thread). */
	public static void onLoaded(ModulePageView view)
	{
		view.handler.post(new ModulePageContentRunnable(view));
	}

	/** Hands the page's title and data to the screen. */
	public static void refreshPage(ModulePageView view)
	{
		// The header title changes only for a non-empty title; the page data goes to the activity
		// in every case.
		if (view.result.title.length() > 0)
		{
			view.activity.setHeaderTitle(view.result.title, view.result.actionItems);
		}

		view.activity.applyPageData(view.result);
	}

	/** Fetches the page again. */
	public static void reloadPage(ModulePageView view)
	{
		// The dialog is shown on the calling thread before the fetch starts, so this belongs on
		// the UI thread.
		view.progressDialog.show();
		new Thread(view.loadRunnable).start();
	}

	public void init(BaseActivity activity, ActionItem item, PageResult result)
	{
		this.activity = activity;
		this.actionItem = item;
		this.result = result;
		// Created on the thread that calls init, which is where onLoaded's posts will run.
		handler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		loadRunnable = new ModulePageLoadRunnable(this);

		LayoutInflater.from(activity).inflate(R.layout.module_page, this);
		contentView = findViewById(R.id.module_content);
		renderer = new Renderer((ViewGroup) findViewById(R.id.module_rows));
		webView = (WebView) findViewById(R.id.module_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));

		activity.callback = new ModulePageRefreshCallback(this);
		activity.actionCallback = new ModulePageReloadCallback(this);
		// The first display uses the result passed in; no fetch happens until a reload.
		onLoaded(this);
	}

	/** Offers the actions of a page that has nothing to show, with retry unless noRetry, and close. */
	public void showResult(BaseActivity activity, ActionList list)
	{
		// The dialog is shown directly rather than posted, so unlike onLoaded this must be called
		// on the UI thread.
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = PageResult.getChoices(activity, list);
		new AlertDialog.Builder(activity).setTitle(list.message).setItems(items, new ModulePageChoiceListener(this, list, activity, items))
				.show();
	}
}
