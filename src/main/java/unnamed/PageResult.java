/*
 * Reads a server page into fields with defaults, so title, html and url are never null and
 * pageCount starts at 1. getChoices builds the labels of the dialog shown for a status's actions;
 * the nested PageInfo is a separate class from the top-level PageInfo of paged lists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

import cn.ralrotra.client3361579.R;

/**
 * A page of the app as the server sends it: its status, title, HTML (one page of it at a time, out
 * of pageCount), the page's own address, a background colour or image, the actions its links run,
 * and the content and layout settings of detail pages.
 */
public class PageResult implements Serializable
{
	public ActionList status;
	public String title;
	public String html;
	public int pageCount;
	public String orgUrl;
	public int bgColor;
	public String url;
	public ArrayList actionItems;
	public PageInfo pageInfo;

	public PageResult(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		title = json.optString("title");
		html = json.optString("html");
		pageCount = json.optInt("pageCount", 1);
		orgUrl = json.optString("orgUrl");
		// Empty or absent gives 0; otherwise Color.parseColor decodes it, "#FF0000" giving
		// 0xFFFF0000, and it throws IllegalArgumentException on text it cannot parse, failing the
		// whole constructor.
		bgColor = json.optString("bgColor").length() == 0 ? 0 : Color.parseColor(json.optString("bgColor"));
		url = json.optString("url");
		actionItems = ActionList.parseItems(json.optJSONArray("actionItems"));
		// Always built, so pageInfo is never null.
		pageInfo = new PageInfo(json.optJSONObject("pageInfo"));
	}

	/**
	 * The rows of a choice dialog for the actions of a status: each action's title, then retry
	 * unless noRetry, then close.
	 */
	public static CharSequence[] getChoices(Context context, ActionList list)
	{
		ArrayList choices = new ArrayList();

		// Two actions with noRetry false give four rows: action 1, action 2, retry, confirm; a row
		// index below the action count is that action's index.
		for (int i = 0; i < list.actions.size(); i++)
		{
			choices.add(((ActionItem) list.actions.get(i)).title);
		}

		if (!list.noRetry)
		{
			choices.add(context.getString(R.string.retry));
		}

		// The last row is always the confirm string.
		choices.add(context.getString(R.string.confirm));
		return (CharSequence[]) choices.toArray(new CharSequence[choices.size()]);
	}

	/**
	 * What a detail page shows: its content (HTML) and, for a commodity, its layout settings (JSON
	 * text).
	 */
	public static class PageInfo implements Serializable
	{
		public String content = "";
		public String uiConfig = "{}";

		PageInfo(JSONObject json)
		{
			if (json != null)
			{
				content = json.optString("content");
				// uiConfig is kept as JSON text and stays "{}" without the key; content becomes
				// the empty string when its key is missing.
				uiConfig = json.has("uiConfig") ? json.optJSONObject("uiConfig").toString() : uiConfig;
			}
		}
	}
}
