/*
 * The view is its own Runnable and its own dialog listener. renderContent stores the HTML in
 * content and posts the view to the handler. The view's run then sets the header title and loads
 * that HTML into the web view. init does this at once with the content of the result it is given,
 * and reloads run loadRunnable on a new thread. showResult keeps the offered ActionList in
 * actions, so onClick can map the tapped index back to an action.
 */
package cn.ralrotra.client3361579.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.AppConfig;
import unnamed.LoadingDialog;
import unnamed.PageResult;
import unnamed.PersonDetailLoadRunnable;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailReloadCallback;

/**
 * A person's page: the content the server sends for the person, or the actions it offers instead.
 */
public class PersonDetailPageView extends FrameLayout implements Runnable, DialogInterface.OnClickListener
{
	private BaseActivity activity;
	private ActionItem actionItem;
	private PageResult pageData;
	private WebView webView;
	private Handler handler;
	private LoadingDialog progressDialog;
	private Runnable loadRunnable;
	private boolean loading;
	/**
	 * HTML waiting for run; it is written before the post and read on the handler's thread.
	 */
	private String content;
	private ActionList actions;

	public PersonDetailPageView(Context context)
	{
		super(context);
	}

	public static BaseActivity getActivity(PersonDetailPageView view)
	{
		return view.activity;
	}

	public static Handler getHandler(PersonDetailPageView view)
	{
		return view.handler;
	}

	public static Runnable getLoadRunnable(PersonDetailPageView view)
	{
		return view.loadRunnable;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view)
	{
		return view.progressDialog;
	}

	public static PageResult getPageData(PersonDetailPageView view)
	{
		return view.pageData;
	}

	public static void setPageData(PersonDetailPageView view, PageResult pageData)
	{
		view.pageData = pageData;
	}

	public static ActionItem getActionItem(PersonDetailPageView view)
	{
		return view.actionItem;
	}

	public static boolean isLoading(PersonDetailPageView view)
	{
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading)
	{
		view.loading = loading;
	}

	/** Shows the person's content (from any thread). */
	public static void renderContent(PersonDetailPageView view, BaseActivity activity, String content)
	{
		view.content = content;
		// The view itself is posted, so its run does the showing on the handler's thread.
		view.handler.post(view);
	}

	/** Loads the person's page again and shows it. */
	public static void renderResult(PersonDetailPageView view, BaseActivity activity)
	{
		view.progressDialog.show();
		new Thread(view.loadRunnable).start();
	}

	public void init(BaseActivity activity, ActionItem item, PageResult result)
	{
		this.activity = activity;
		this.actionItem = item;
		this.pageData = result;
		handler = new Handler();
		progressDialog = LoadingDialog.create(activity);
		loadRunnable = new PersonDetailLoadRunnable(this);
		LayoutInflater.from(activity).inflate(R.layout.detail_web, this);
		webView = (WebView) findViewById(R.id.detail_webview);
		activity.callback = new PersonDetailRefreshCallback(this);
		activity.actionCallback = new PersonDetailReloadCallback(this);
		renderContent(this, activity, result.pageInfo.content);
	}

	public void run()
	{
		// The title is set only when it is non-empty.
		if (pageData.title.length() > 0)
		{
			activity.setHeaderTitle(pageData.title, pageData.actionItems);
		}

		// The base URL comes from AppConfig, so relative links and pictures in the content resolve
		// against it.
		webView.loadDataWithBaseURL(AppConfig.getBaseUrl(activity, ""), content, "text/html", "utf-8", "");
	}

	/** Offers the actions of a person page that has nothing to show, retry unless noRetry, and close. */
	public void showResult(BaseActivity activity, ActionList list)
	{
		loading = false;
		progressDialog.dismiss();
		actions = list;
		new AlertDialog.Builder(activity).setTitle(list.message).setItems(PageResult.getChoices(activity, list), this).show();
	}

	public void onClick(DialogInterface dialog, int which)
	{
		// Worked: with two actions, choices 0 and 1 dispatch those actions, and choice 2 retries
		// unless noRetry is set. Any other choice, such as close, does nothing further. The retry
		// starts the load thread without showing the progress dialog.
		if (which < actions.actions.size())
		{
			ActionDispatcher.dispatch(activity, (ActionItem) actions.actions.get(which), null);
		}
		else if (which == actions.actions.size() && !actions.noRetry)
		{
			new Thread(loadRunnable).start();
		}
	}
}
