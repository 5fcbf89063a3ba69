/*
 * Replacement server, the shop's product calls: product pages, favourites, comments and their
 * approvals, the shops' home pages and the cart's count. The catalogue (shops and products, which
 * the order calls read too) and the first comments come from data/product.json, the users from the
 * server's one user store (data/account.json); what users do changes the state in memory.
 */
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ProductRoutes {

	private final AppServer server;
	private final JSONObject data;
	private final List<JSONObject> comments = new ArrayList<>();
	private long nextCommentId = 1000;
	private long nextPicId = 5000;

	private ProductRoutes(AppServer server) throws Exception {
		this.server = server;
		data = AppServer.load("product.json");
		server.data.put("product.json", data);
		JSONArray seed = data.getJSONArray("comments");
		for (int i = 0; i < seed.length(); i++)
			comments.add(seed.getJSONObject(i));
	}

	public static void register(AppServer server) throws Exception {
		ProductRoutes r = new ProductRoutes(server);
		server.route("/weshop/item/WsItemDetail.json", r::detail);
		// a picture for a review: the server keeps it under a new id
		server.route("/weshop/item/WsPicUpload.json", params -> server.account(params) == null ? AppServer.answer(false, "请先登录")
				: Integer.parseInt(params.getOrDefault("contentLength", "0")) == 0 ? AppServer.answer(false, "没有图片")
				: AppServer.answer(true, "").put("picId", ++r.nextPicId));
		server.route("/weshop/item/WsUserFavAdd.json", params -> r.favorite(params, true));
		server.route("/weshop/item/WsUserFavDel.json", params -> r.favorite(params, false));
		server.route("/weshop/item/WsCommentList.json", params -> r.commentList(params, false));
		server.route("/weshop/item/WsCommentFavList.json", params -> r.commentList(params, true));
		server.route("/weshop/item/WsCommentAdd.json", r::addComment);
		server.route("/weshop/item/WsCommentDel.json", r::deleteComment);
		server.route("/weshop/item/WsCommentApproval.json", r::approve);
		server.route("/weshop/shop/wsindex.json", r::shopHome);
		server.route("/weshop/order/WsShopCartListSimple.json", r::cartCount);
	}

	private static long number(Map<String, String> params, String name) throws Exception {
		try {
			return Long.parseLong(params.getOrDefault(name, "0"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static JSONObject find(JSONArray array, String key, long value) throws Exception {
		for (int i = 0; i < array.length(); i++)
			if (array.getJSONObject(i).getLong(key) == value)
				return array.getJSONObject(i);
		return null;
	}

	private JSONObject item(long itemId) throws Exception {
		return find(data.getJSONArray("items"), "itemId", itemId);
	}

	private JSONObject shop(long shopId) throws Exception {
		return find(data.getJSONArray("shops"), "shopId", shopId);
	}

	/** The user id of the request's account. */
	private long userId(JSONObject account) throws Exception {
		return Long.parseLong(server.userId(account));
	}

	/** A user as pages show them: the users the server knows, or an account of this server. */
	private JSONObject user(long userId) throws Exception {
		JSONObject user = find(server.data.get("account.json").getJSONArray("users"), "userId", userId);
		if (user != null)
			return user;
		for (JSONObject account : server.accounts.values())
			if (account.optLong("userId") == userId)
				return new JSONObject().put("userId", userId).put("name", account.optString("username"))
						.put("avatarUrl", "{server}/icons/user.png");
		return new JSONObject().put("userId", userId).put("name", "").put("avatarUrl", "");
	}

	private JSONArray favorers(long itemId) throws Exception {
		JSONObject favorites = data.getJSONObject("favorites");
		if (!favorites.has(String.valueOf(itemId)))
			favorites.put(String.valueOf(itemId), new JSONArray());
		return favorites.getJSONArray(String.valueOf(itemId));
	}

	private static int indexOf(JSONArray array, long value) throws Exception {
		for (int i = 0; i < array.length(); i++)
			if (array.getLong(i) == value)
				return i;
		return -1;
	}

	private JSONObject profile(long userId) throws Exception {
		return new JSONObject().put("userId", userId).put("picUrl", user(userId).getString("avatarUrl"));
	}

	/** A comment as the app reads it; level its author's rank, deletable by its author, replyCount its approvals. */
	private JSONObject comment(JSONObject c, long viewer) throws Exception {
		JSONObject author = user(c.getLong("userId"));
		return new JSONObject().put("id", c.getLong("id")).put("userId", c.getLong("userId")).put("name", author.getString("name"))
				.put("avatarUrl", author.getString("avatarUrl")).put("level", author.optInt("rank")).put("date", c.getString("date"))
				.put("content", c.getString("content")).put("source", c.getString("source")).put("pictures", c.getJSONArray("pictures"))
				.put("deletable", viewer != 0 && viewer == c.getLong("userId")).put("replyCount", c.getJSONArray("approvals").length())
				.put("replyId", c.getLong("userId"));
	}

	private long viewer(Map<String, String> params) throws Exception {
		JSONObject account = server.account(params);
		return account == null ? 0 : userId(account);
	}

	private List<JSONObject> commentsOn(long sid, long onlyUser) throws Exception {
		List<JSONObject> list = new ArrayList<>();
		for (int i = comments.size() - 1; i >= 0; i--)
			if (comments.get(i).getLong("sid") == sid && (onlyUser == 0 || comments.get(i).getLong("userId") == onlyUser))
				list.add(comments.get(i));
		return list;
	}

	private Object detail(Map<String, String> params) throws Exception {
		JSONObject item = item(number(params, "ItemId"));
		if (item == null)
			return AppServer.answer(false, "商品不存在");
		JSONObject shop = shop(item.getLong("shopId"));
		long itemId = item.getLong("itemId");
		long viewer = viewer(params);
		String query = "&sid=" + itemId + "&pid=" + shop.getLong("shopId");

		JSONArray favorers = favorers(itemId);
		JSONArray profiles = new JSONArray();
		for (int i = favorers.length() - 1; i >= 0 && profiles.length() < 6; i--)
			profiles.put(profile(favorers.getLong(i)));
		JSONObject detail = new JSONObject(item.toString()).put("unit", "¥").put("favorited", indexOf(favorers, viewer) >= 0)
				.put("favoriteCount", favorers.length()).put("favoriteProfiles", profiles)
				.put("action", new JSONObject().put("type", 222).put("title", "全部评价").put("actionParam", query).put("addToHistory", true));

		JSONObject shopInfo = new JSONObject().put("shopId", shop.getLong("shopId")).put("userId", shop.getLong("userId"))
				.put("name", shop.getString("name")).put("ownerName", shop.getString("ownerName")).put("logo", shop.getString("logo"))
				.put("shopLink", new JSONObject().put("type", 200010).put("title", shop.getString("name"))
						.put("actionParam", "&shopId=" + shop.getLong("shopId")).put("addToHistory", true));
		JSONArray links = new JSONArray().put(new JSONObject().put("type", 51).put("title", "大家都在说").put("actionParam", query)
				.put("addToHistory", true));
		for (int i = 0; i < shop.getJSONArray("links").length(); i++)
			links.put(shop.getJSONArray("links").get(i));

		JSONArray newest = new JSONArray();
		for (JSONObject c : commentsOn(itemId, 0))
			if (newest.length() < 3)
				newest.put(comment(c, viewer));
		return AppServer.answer(true, "").put("detail", detail).put("shop", shopInfo).put("shopLinks", links).put("comments", newest)
				.put("config", new JSONObject().put("options", new JSONObject().put("cartEnabled", shop.getBoolean("cartEnabled"))));
	}

	/** Adds or removes a favourite: the product's favourers and the account's list of favourites. */
	private Object favorite(Map<String, String> params, boolean add) throws Exception {
		JSONObject account = server.account(params);
		if (account == null)
			return AppServer.answer(false, "请先登录");
		JSONArray mine = ContentRoutes.favorites(server, account);
		int listed = -1;
		for (int i = 0; i < mine.length(); i++)
			if (mine.getJSONObject(i).getLong("itemId") == number(params, "ItemId"))
				listed = i;
		JSONObject item = item(number(params, "ItemId"));
		if (item == null && !(listed >= 0 && !add))
			return AppServer.answer(false, "商品不存在");
		if (add ? listed >= 0 : listed < 0)
			return AppServer.answer(false, add ? "已经收藏过了" : "还没有收藏");
		if (add)
			mine.put(new JSONObject().put("itemId", item.getLong("itemId")).put("groupId", item.getLong("groupId"))
					.put("title", item.getString("title")).put("summary", "¥" + String.format("%.2f", item.getDouble("price")))
					.put("imageUrl", item.getJSONArray("images").optString(0)).put("actions", new JSONArray().put(new JSONObject()
							.put("type", 50).put("title", item.getString("title")).put("actionParam", "&ItemId=" + item.getLong("itemId")))));
		else
			mine.remove(listed);
		long userId = userId(account);
		if (item != null) {
			JSONArray favorers = favorers(item.getLong("itemId"));
			int index = indexOf(favorers, userId);
			if (add && index < 0)
				favorers.put(userId);
			else if (!add && index >= 0)
				favorers.remove(index);
		}
		return AppServer.answer(true, add ? "收藏成功" : "已取消收藏").put("profile", profile(userId));
	}

	/** A page of comments on product sid: newest first, or most approved first (favourites). */
	private Object commentList(Map<String, String> params, boolean favourites) throws Exception {
		long viewer = viewer(params);
		List<JSONObject> list = commentsOn(number(params, "sid"), "1".equals(params.get("self")) ? (viewer == 0 ? -1 : viewer) : 0);
		if (favourites)
			list.sort((a, b) -> b.optJSONArray("approvals").length() - a.optJSONArray("approvals").length());
		int page = (int) Math.max(1, number(params, "page"));
		int size = (int) Math.max(1, number(params, "size"));
		JSONArray rows = new JSONArray();
		for (int i = (page - 1) * size; i < list.size() && i < page * size; i++)
			rows.put(comment(list.get(i), viewer));
		JSONObject paging = new JSONObject().put("count", list.size()).put("pageCount", Math.max(1, (list.size() + size - 1) / size))
				.put("pageIndex", page);
		return AppServer.answer(true, "").put("comments", rows).put("paging", paging);
	}

	/** A comment on product sid of shop pid, or a review naming them in OrderParams. */
	private Object addComment(Map<String, String> params) throws Exception {
		JSONObject account = server.account(params);
		if (account == null)
			return AppServer.answer(false, "请先登录");
		String text = params.getOrDefault("msg", "").trim();
		if (text.isEmpty())
			return AppServer.answer(false, "内容不能为空");
		long sid = number(params, "sid");
		for (String pair : params.getOrDefault("OrderParams", "").split("&"))
			if (sid == 0 && pair.startsWith("sid="))
				sid = Long.parseLong(URLDecoder.decode(pair.substring(4), "UTF-8"));
		JSONObject item = item(sid);
		if (item == null)
			return AppServer.answer(false, "商品不存在");
		JSONObject c = new JSONObject().put("id", nextCommentId++).put("sid", sid).put("pid", item.getLong("shopId"))
				.put("userId", userId(account)).put("content", text).put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
				.put("source", "来自安卓客户端").put("pictures", new JSONArray()).put("approvals", new JSONArray())
				.put("replyCommentId", number(params, "ReplyCommentId")).put("replyUserId", number(params, "ReplyUserId"))
				.put("picIds", params.getOrDefault("PicIds", ""));
		comments.add(c);
		return AppServer.answer(true, "发表成功").put("comment", comment(c, userId(account)));
	}

	private JSONObject commentById(long id) throws Exception {
		for (JSONObject c : comments)
			if (c.getLong("id") == id)
				return c;
		return null;
	}

	private Object deleteComment(Map<String, String> params) throws Exception {
		JSONObject account = server.account(params);
		if (account == null)
			return AppServer.answer(false, "请先登录");
		JSONObject c = commentById(number(params, "commentId"));
		if (c == null)
			return AppServer.answer(false, "评论不存在");
		if (c.getLong("userId") != userId(account))
			return AppServer.answer(false, "只能删除自己的评论");
		comments.remove(c);
		return AppServer.answer(true, "已删除");
	}

	private Object approve(Map<String, String> params) throws Exception {
		JSONObject account = server.account(params);
		if (account == null)
			return AppServer.answer(false, "请先登录");
		JSONObject c = commentById(number(params, "commentId"));
		if (c == null)
			return AppServer.answer(false, "评论不存在");
		if (indexOf(c.getJSONArray("approvals"), userId(account)) >= 0)
			return AppServer.answer(false, "您已经赞过了");
		c.getJSONArray("approvals").put(userId(account));
		return AppServer.answer(true, "感谢您的支持");
	}

	private Object shopHome(Map<String, String> params) throws Exception {
		JSONObject shop = shop(number(params, "shopId"));
		if (shop == null)
			return AppServer.answer(false, "店铺不存在");
		JSONArray products = new JSONArray();
		JSONArray items = data.getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (item.getLong("shopId") == shop.getLong("shopId"))
				products.put(new JSONObject().put("images", item.getJSONArray("images")).put("title", item.getString("title"))
						.put("price", new JSONObject().put("value", String.valueOf(item.getDouble("price"))))
						.put("action", new JSONObject().put("type", 50).put("title", item.getString("title"))
								.put("actionParam", "&ItemId=" + item.getLong("itemId")).put("addToHistory", true)));
		}
		return AppServer.answer(true, "").put("title", shop.getString("name")).put("products", products);
	}

	/** How many things the user's cart holds (the account's "cart"). */
	private Object cartCount(Map<String, String> params) throws Exception {
		JSONObject account = server.account(params);
		JSONArray cart = account == null ? null : account.optJSONArray("cart");
		return AppServer.answer(true, "").put("count", cart == null ? 0 : cart.length());
	}
}
