/*
 * Parses one page of the nearby-shops answer in its constructor: status, optional paging, the shop
 * list and the raw page settings.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of the nearby shops: the status, the paging, the shops and what the page asks of the
 * screen.
 */
public class AroundListResult
{
	public ActionList status;
	public Paging paging;
	public ArrayList shops = new ArrayList();
	public JSONObject pageConfig;

	public AroundListResult(JSONObject json)
	{
		status = new ActionList(json.optJSONObject("StatusInfo"));
		JSONObject paging = json.optJSONObject("paging");

		// Without a paging block the field stays null, so callers must check it before reading
		// pageIndex or pageCount.
		if (paging != null)
		{
			this.paging = new Paging(paging);
		}

		JSONArray shops = json.optJSONArray("shops");

		// A missing shops array leaves the list empty, never null.
		for (int i = 0; shops != null && i < shops.length(); i++)
		{
			this.shops.add(new ShopInfo(shops.optJSONObject(i)));
		}

		pageConfig = json.optJSONObject("pageConfig");
	}

	/** Which page this is, of how many. */
	public static class Paging
	{
		public int pageIndex;
		public int pageCount;

		Paging(JSONObject json)
		{
			pageIndex = json.optInt("pageIndex");
			pageCount = json.optInt("pageCount");
		}
	}
}
