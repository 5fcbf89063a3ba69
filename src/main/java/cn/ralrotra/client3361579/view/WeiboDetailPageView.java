/*
 * Inflates the web layout into this frame and, when the result has a title, sets it with the
 * result's actions in the header. It then loads the HTML content of the result's page info into
 * the web view, with the server's base address as the base URL, so relative links in it resolve
 * against the server.
 */
package cn.ralrotra.client3361579.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.PageResult;

/**
 * A weibo post: the content the server sends for it, under its title.
 */
public class WeiboDetailPageView extends FrameLayout
{
	public WeiboDetailPageView(Context context)
	{
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, PageResult result)
	{
		// Inflating must come before the findViewById lookup below, which finds the web view in
		// this layout.
		LayoutInflater.from(activity).inflate(R.layout.detail_web, this);

		// An empty title leaves the header as it was; a null title would throw here.
		if (result.title.length() > 0)
		{
			activity.setHeaderTitle(result.title, result.actionItems);
		}

		((WebView) findViewById(R.id.detail_webview)).loadDataWithBaseURL(AppConfig.getBaseUrl(activity, ""), result.pageInfo.content,
				"text/html", "utf-8", "");
	}
}
