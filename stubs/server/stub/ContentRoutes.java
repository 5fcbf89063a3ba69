/*
 * Replacement server, content lists: the user's favourites (kept on the account, seeded from
 * data/content.json; ProductRoutes adds and removes them), the lists of data/content.json page by
 * page, and the coupon lists that name which of them to page.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class ContentRoutes {

	/** The keys of a list whose entries are sent a page at a time. */
	private static final String[] PAGED = { "banners", "images", "bannerItems", "imageItems", "feedItems", "items" };

	public static void register(AppServer server) throws Exception {
		JSONObject data = AppServer.load("content.json");
		server.data.put("content.json", data);
		JSONObject lists = data.getJSONObject("lists");

		server.route("/weshop/item/WsItemFavList.json", params -> {
			JSONObject account = server.account(params);
			if (account == null)
				return AppServer.answer(false, "请先登录");
			JSONObject list = new JSONObject().put("banners", favorites(server, account));
			return page(list, params, 20);
		});

		server.route("/weshop/content/WsContentList.json", params -> {
			JSONObject list = lists.optJSONObject(params.getOrDefault("ListId", ""));
			if (list == null)
				return unknown();
			return page(list, params, list.optInt("pageSize", 10));
		});

		// a coupon list's rows are the list "coupons<ft>"
		server.route("/weshop/coupon/WsCouponList.json", params -> {
			String id = "coupons" + params.getOrDefault("ft", "1");
			if (!lists.has(id))
				return unknown();
			return AppServer.answer(true, "").put("source", "/weshop/content/WsContentList.json?ListId=" + id);
		});
	}

	/** The account's favourites, the seed's until it has its own. */
	static JSONArray favorites(AppServer server, JSONObject account) throws Exception {
		if (!account.has("favorites"))
			account.put("favorites", new JSONArray(server.data.get("content.json").getJSONArray("favorites").toString()));
		return account.getJSONArray("favorites");
	}

	/** The list with the requested page (CurrentPage, PageSize) of each of its paged entries. */
	private static JSONObject page(JSONObject list, Map<String, String> params, int size) throws Exception {
		int current = Integer.parseInt(params.getOrDefault("CurrentPage", "1"));
		if (params.containsKey("PageSize"))
			size = Integer.parseInt(params.get("PageSize"));
		JSONObject answer = new JSONObject(list.toString());
		int count = 1;
		for (String key : PAGED) {
			JSONArray all = list.optJSONArray(key);
			if (all == null)
				continue;
			JSONArray part = new JSONArray();
			for (int i = (current - 1) * size; i < Math.min(all.length(), current * size); i++)
				part.put(all.get(i));
			answer.put(key, part);
			count = Math.max(count, (all.length() + size - 1) / size);
		}
		JSONObject paging = new JSONObject().put("currentPage", current).put("pageCount", count);
		return answer.put("pageInfo", paging).put("paging", paging).put("StatusInfo", AppServer.status(true, ""));
	}

	/** No such list: the server offers the way home. */
	private static JSONObject unknown() throws Exception {
		JSONObject status = AppServer.status(false, "没有这个列表");
		status.put("actions", new JSONArray().put(new JSONObject().put("type", 100).put("title", "返回首页")));
		return new JSONObject().put("StatusInfo", status);
	}
}
