/*
 * Holds the app's static helpers: logging wrappers, the resolver for page links, image-address
 * builders and one loader per server call. Each loader builds an address from
 * AppConfig.getBaseUrl, the call's path with AppConfig.pageExtension, its own query and
 * AppConfig.getCommonParams. It hands that address to HttpClient.request and wraps the returned
 * JSON in a result type whose constructor does the parsing. Loaders of the same kind share private
 * builders (requestPage, getListUrl, orderCall, loadCommentPage), so their addresses are formed
 * one way. openGroup reads MyApplication.content, so module links do something only after the
 * app's description has been loaded.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.R;

import org.json.JSONArray;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Logging, link resolving, image addresses and the loaders of the app's pages.
 */
public final class AppUtils
{
	public static void log(String message)
	{
		Log.d("App", message);
	}

	public static void log(String tag, String message)
	{
		Log.d(tag, message);
	}

	public static void logDebug(String tag, String message)
	{
		Log.d(tag, message);
	}

	public static void logInfo(String tag, String message)
	{
		Log.i(tag, message);
	}

	public static void logError(String tag, String message, IOException e)
	{
		Log.e(tag, message, e);
	}

	/**
	 * Resolves a link of an app page. "action:N" is the page's action N, "actiongroup:N" the
	 * module with id N, and "actionitems:N" opens that module at once; "reload:navid=..&url=.."
	 * reloads the page; mailto:, geo: and tel: links go to the system; anything else is a web
	 * address to load in place.
	 */
	public static ActionResult handleUrl(Context context, String url)
	{
		// The result starts empty. Only the action, actiongroup and reload branches and the final
		// fallback fill it; the actionitems, mailto, geo and tel branches act at once and return
		// it untouched.
		ActionResult result = new ActionResult();

		if (url.startsWith("action:"))
		{
			result.type = UrlActionType.ACTION;
			// The value is everything after the 7-character prefix, so "action:12" gives "12". It
			// stays text for the caller to parse.
			result.value = url.substring(7);
		}
		else if (url.startsWith("actiongroup:"))
		{
			result.type = UrlActionType.ACTIONGROUP;
			// "actiongroup:" is 12 characters long, so "actiongroup:5" gives "5".
			result.value = url.substring(12);
		}
		else if (url.startsWith("actionitems:"))
		{
			// The group is opened here and nothing is set on the result. Integer.parseInt throws
			// NumberFormatException when the rest is not a number, for example "actionitems:"
			// alone.
			openGroup(context, Integer.parseInt(url.substring(12)));
		}
		else if (url.startsWith("reload:"))
		{
			result.reload = true;
			// The part after "reload:" is split on '&' and each pair is matched by its prefix.
			// Unknown pairs are ignored, and a key given twice keeps its last value. Example:
			// "reload:navid=3&url=a%2Fb" sets navId to "3" and url to "a/b".
			String[] pairs = url.substring(7).split("&");

			for (int i = 0; i < pairs.length; i++)
			{
				if (pairs[i].startsWith("navid="))
				{
					result.navId = pairs[i].substring(6);
				}
				else if (pairs[i].startsWith("url="))
				{
					// Only url is decoded, because it is an address carried inside this one; navId
					// is kept exactly as written.
					result.url = java.net.URLDecoder.decode(pairs[i].substring(4));
				}
			}
		}
		else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))
		{
			// These schemes go to the system with ACTION_VIEW. startActivity throws
			// ActivityNotFoundException when nothing on the device handles them.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		else
		{
			// Any other text, including a relative address, ends up here and is left for the
			// caller to load in place.
			result.loadInWebView = true;
		}

		return result;
	}

	/**
	 * Opens the module with the given id from the app's description, its first action with the
	 * others as tabs.
	 */
	private static void openGroup(Context context, int groupId)
	{
		// Before the app's description exists there is nothing to look up, so the link does
		// nothing.
		if (MyApplication.content == null)
		{
			return;
		}

		for (int i = 0; i < MyApplication.content.actionGroups.size(); i++)
		{
			ActionGroup group = (ActionGroup) MyApplication.content.actionGroups.get(i);

			// The first module with this id that has at least one action wins. Empty modules are
			// skipped, and an id with no match does nothing.
			if (group.id == groupId && group.items.size() > 0)
			{
				// The first action is opened directly. The InnerItem over the whole group is
				// passed only when the module holds more than one action, so a single-action
				// module opens without it.
				ActionDispatcher.dispatch(context, (ActionItem) group.items.get(0),
						group.items.size() > 1 ? new InnerItem(true, group, null) : null);
				return;
			}
		}
	}

	/**
	 * The address of an image at the given size; 0 and 0 keep it as it is.
	 */
	public static String getImageUrl(Context context, String url, int width, int height)
	{
		// A null address comes back as null, and 0 by 0 means no resizing, so the address is
		// returned unchanged.
		if (url == null || (width == 0 && height == 0))
		{
			return url;
		}

		// The size is joined with '?' or '&' depending on whether the address already has a query.
		// For 64 by 64, "a.png" gives "a.png?w=64&h=64" and "p?id=1" gives "p?id=1&w=64&h=64".
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/**
	 * The address of an image at the given width, its height following.
	 */
	public static String getImageUrl(Context context, String url, int width)
	{
		// A nonzero width passes the check above with height 0, so "a.png" at 100 gives
		// "a.png?w=100&h=0". A width of 0 returns the address unchanged.
		return getImageUrl(context, url, width, 0);
	}

	/**
	 * The user's receiver addresses.
	 */
	public static ReceiverDetail loadReceiverDetail(Context context) throws Exception
	{
		return new ReceiverDetail(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverList."
				+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context), 0, false, true));
	}

	/**
	 * Saves the changes of an address the user has, its default flag among them.
	 */
	public static ActionList saveReceiver(Context context, ReceiverInfo info) throws Exception
	{
		// The text fields go through URLEncoder, so spaces or '&' in a name or address cannot
		// split the query. Each of them must be non-null, because encode throws
		// NullPointerException on null. Ids and the default flag are written as they are.
		String url = AppConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverEdit." + AppConfig.pageExtension + "?ReceiverId="
				+ info.id + "&Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId + "&postCode="
				+ URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address) + "&receiverName="
				+ URLEncoder.encode(info.receiverName) + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber) + "&areaCode="
				+ URLEncoder.encode(info.areaCode) + "&phoneNumber=" + URLEncoder.encode(info.phoneNumber) + "&phoneExt="
				+ URLEncoder.encode(info.phoneExt) + "&IsDefault=" + info.isDefault + AppConfig.getCommonParams(context);
		// Only the status block of the answer is kept, so the caller learns success and message
		// and nothing else.
		return new ActionList(HttpClient.request(context, url, 0, false, true).optJSONObject("StatusInfo"));
	}

	/**
	 * The child areas of an area; 1 is the whole country, whose children are the provinces.
	 */
	public static CityListInfo getCityList(Context context, int parentId) throws Exception
	{
		// parentId is written as a plain number. Calling again with a returned area's id walks one
		// level further down the tree.
		return new CityListInfo(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsAreaList."
				+ AppConfig.pageExtension + "?ParentID=" + parentId + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * The user centre of the one logged in: the user and the personal group.
	 */
	public static UserInfoResult getUserInfo(Context context) throws Exception
	{
		return new UserInfoResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsUserInfo."
				+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context), 0, false, false));
	}

	/**
	 * A personal centre: actionParam "&hpUid=.." names the user, an empty one the user logged in.
	 */
	public static HomePageData getHomePage(Context context, String actionParam, int page, int size) throws Exception
	{
		// actionParam is appended exactly as given, so it must be empty or begin with '&', as in
		// "&hpUid=42".
		return new HomePageData(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsHomePage."
				+ AppConfig.pageExtension + "?page=" + page + "&size=" + size + actionParam + AppConfig.getCommonParams(context), 0, false,
				false));
	}

	/**
	 * Follows the user; its info is the user's name.
	 */
	public static ImageLoadResult followUser(Context context, String userId) throws Exception
	{
		// userId is percent-encoded as UTF-8 before it joins the query.
		return new ImageLoadResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsUserFollow."
				+ AppConfig.pageExtension + "?hpUid=" + java.net.URLEncoder.encode(userId, "UTF-8") + AppConfig.getCommonParams(context), 0,
				false, false));
	}

	/**
	 * A page of the friend feed.
	 */
	public static DynamicListResult loadFriendDynamics(Context context, int page, int size) throws Exception
	{
		return new DynamicListResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsFriendDynamic."
				+ AppConfig.pageExtension + "?page=" + page + "&size=" + size + AppConfig.getCommonParams(context), 0, false, false));
	}

	/**
	 * One page of the shops near the user, of an area (0 = all) and with a keyword ("" = any).
	 */
	public static AroundListResult getAroundShops(Context context, int areaId, String keyword, int pageIndex, int pageSize) throws Exception
	{
		// The keyword is encoded as UTF-8 and must not be null; "" asks for any keyword.
		return new AroundListResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/shoploc/wsloclist."
				+ AppConfig.pageExtension + "?areaId=" + areaId + "&keyword=" + URLEncoder.encode(keyword, "UTF-8")
				+ "&CurrentPage=" + pageIndex + "&PageSize=" + pageSize + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * The areas the nearby shops can be filtered by.
	 */
	public static ArrayList getAroundAreas(Context context) throws Exception
	{
		// Only the "areas" array of the answer is read. When it is missing, the loop never runs
		// and an empty list is returned, not null.
		JSONArray array = HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/shoploc/wsareas."
				+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context), 0, true, false).optJSONArray("areas");
		ArrayList areas = new ArrayList();

		for (int i = 0; array != null && i < array.length(); i++)
		{
			areas.add(new AreaItem(array.optJSONObject(i)));
		}

		return areas;
	}

	/**
	 * The item a shake brings, drawn by the server from the action's items.
	 */
	public static ShakeItem getShakeItem(Context context, ActionItem item) throws Exception
	{
		// The action's parameter goes right after '?', ahead of the common parameters.
		return new ShakeItem(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/shake/WsShakeItem."
				+ AppConfig.pageExtension + "?" + item.actionParam + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * A product page: the product, its shop and newest comments (ItemId and the like are in the
	 * action's parameter).
	 */
	public static ProductDetail getProductDetail(Context context, ActionItem item) throws Exception
	{
		return new ProductDetail(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/item/WsItemDetail."
				+ AppConfig.pageExtension + "?" + item.actionParam + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * A page of the app by its ids: the given page of its HTML, laid out for the width given
	 * (noOptimize 1 keeps the original layout), navId and refresh as the page's links set them;
	 * fresh skips the cache.
	 */
	public static PageResult loadPage(Context context, int zid, int actionId, String sourceId, String param, int page, int noOptimize,
			String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception
	{
		// loadPage and loadDetailPage differ only in the path they pass.
		return requestPage(context, "/page/Page.", zid, actionId, sourceId, param, page, noOptimize, navId, refresh, width, item, fresh);
	}

	/**
	 * A detail page (a person, a weibo post) by its ids, asked as loadPage asks.
	 */
	public static PageResult loadDetailPage(Context context, int zid, int actionId, String sourceId, String param, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception
	{
		return requestPage(context, "/page/Detail.", zid, actionId, sourceId, param, page, noOptimize, navId, refresh, width, item, fresh);
	}

	private static PageResult requestPage(Context context, String path, int zid, int actionId, String sourceId, String param, int page,
			int noOptimize, String navId, String refresh, int width, ActionItem item, boolean fresh) throws Exception
	{
		// The host comes from the action item, so the page can be on another server than the rest
		// of the app. sourceId and navId are encoded, while refresh and param go in as written.
		// param follows an '&', so it must itself be a query of key=value pairs. item must not be
		// null.
		String url = AppConfig.getBaseUrl(context, item.host) + path + AppConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId
				+ "&SourceID=" + URLEncoder.encode(sourceId) + "&Page=" + page + "&NoOptimize=" + noOptimize + "&NavID="
				+ URLEncoder.encode(navId) + "&Refresh=" + refresh + "&Width=" + width + "&" + param + AppConfig.getCommonParams(context);
		// The item's cacheTime is handed to the request along with fresh.
		return new PageResult(HttpClient.request(context, url, item.cacheTime, true, fresh));
	}

	/**
	 * A module's page from its own address on the server, with the module's parameters.
	 */
	public static PageResult fetchPage(Context context, String apiUrl, String params) throws Exception
	{
		// apiUrl may already carry a query, so '?' or '&' is chosen to join params. For example,
		// "/x/List.aspx?t=1" with "a=2" gives "/x/List.aspx?t=1&a=2".
		String url = AppConfig.getBaseUrl(context, "") + apiUrl + (apiUrl.indexOf('?') < 0 ? "?" : "&") + params
				+ AppConfig.getCommonParams(context);
		return new PageResult(HttpClient.request(context, url, 0, true, true));
	}

	/*
	 * The shop's cart and orders.
	 */
	public static ShopCartInfo getShopCartList(Context context) throws Exception
	{
		// An empty param leaves '?' followed directly by the common parameters.
		return new ShopCartInfo(orderCall(context, "WsShopCartList", ""));
	}

	/**
	 * The order of the cart entries "CartID=1,2", or of one product "ItemID=..&SkuID=..&BuyCount=..".
	 */
	public static OrderCartInfo getOrderCart(Context context, String param) throws Exception
	{
		return new OrderCartInfo(orderCall(context, "WsOrderCart", param));
	}

	/**
	 * A page of the user's orders; param filters them ("FilterType=N").
	 */
	public static OrderData getMyOrders(Context context, String param, int pageSize, int page) throws Exception
	{
		// Paging is appended after the filter. "FilterType=2" with size 10 and page 1 gives
		// "FilterType=2&PageSize=10&CurrentPage=1".
		return new OrderData(orderCall(context, "WsMyOrderList", param + "&PageSize=" + pageSize + "&CurrentPage=" + page));
	}

	public static OrderDetailData getOrderDetail(Context context, String param) throws Exception
	{
		OrderDetailData data = new OrderDetailData(orderCall(context, "WsOrderDetail", param));
		// The query that produced the detail is stored on the result, so whoever holds the detail
		// also holds that query.
		data.param = param;
		return data;
	}

	public static LogisticData getLogistic(Context context, String param) throws Exception
	{
		return new LogisticData(orderCall(context, "WsOrderLogistic", param));
	}

	private static org.json.JSONObject orderCall(Context context, String name, String param) throws Exception
	{
		// All order calls share this path prefix and the same request flags. name picks the call,
		// and param is placed after '?' as written.
		return HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/" + name + "." + AppConfig.pageExtension + "?"
				+ param + AppConfig.getCommonParams(context), 0, true, false);
	}

	/**
	 * Takes the product off the user's favourites; the answer names the user.
	 */
	public static FavoriteResult removeFavorite(Context context, long itemId, long groupId) throws Exception
	{
		return new FavoriteResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/item/WsUserFavDel."
				+ AppConfig.pageExtension + "?ItemId=" + itemId + "&gid=" + groupId + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * Sends a comment on product sid of shop pid, or a reply to comment replyCommentId of user
	 * replyUserId; a review names its pictures and what it is about (orderParams).
	 */
	public static CommentSendResult sendComment(Context context, long sid, String text, long replyCommentId, long replyUserId,
			long pid, String picIds, String orderParams) throws Exception
	{
		// text, picIds and orderParams are encoded as UTF-8 and must not be null. The ids are
		// written as plain numbers.
		return new CommentSendResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentAdd."
				+ AppConfig.pageExtension + "?sid=" + sid + "&msg=" + java.net.URLEncoder.encode(text, "UTF-8") + "&ReplyCommentId="
				+ replyCommentId + "&ReplyUserId=" + replyUserId + "&pid=" + pid + "&PicIds=" + java.net.URLEncoder.encode(picIds, "UTF-8")
				+ "&OrderParams=" + java.net.URLEncoder.encode(orderParams, "UTF-8") + AppConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * Deletes one of the user's own comments.
	 */
	public static ActionList removeComment(Context context, long id) throws Exception
	{
		// As with saveReceiver, only the status block of the answer reaches the caller.
		return new ActionList(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentDel."
				+ AppConfig.pageExtension + "?commentId=" + id + AppConfig.getCommonParams(context), 0, true, false)
				.optJSONObject("StatusInfo"));
	}

	/**
	 * A page of the comments that the query names ("&sid=..&pid=..", "&self=1" for the user's own),
	 * newest first.
	 */
	public static CommentListResult getCommentList(Context context, String query, int page, int size) throws Exception
	{
		return loadCommentPage(context, "WsCommentList", query, page, size);
	}

	/**
	 * A page of the comments that the query names, those most approved of first.
	 */
	public static CommentListResult loadFavoriteComments(Context context, String query, int page, int size) throws Exception
	{
		return loadCommentPage(context, "WsCommentFavList", query, page, size);
	}

	private static CommentListResult loadCommentPage(Context context, String call, String query, int page, int size)
			throws Exception
	{
		// call chooses the ordering. query is placed right after '?', so a query starting with '&'
		// produces "?&sid=..&page=..".
		return new CommentListResult(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/item/" + call + "."
				+ AppConfig.pageExtension + "?" + query + "&page=" + page + "&size=" + size + AppConfig.getCommonParams(context), 0,
				true, false));
	}

	/**
	 * Fetches a picture at once, on the caller's thread.
	 */
	public static ImageLoadResult loadImage(Context context, String url)
	{
		try
		{
			// An IOException is logged with the address and becomes a result with a null bitmap,
			// so callers check the bitmap instead of catching. Any other exception still
			// propagates.
			return new ImageLoadResult(HttpClient.getBitmap(context, url));
		}
		catch (IOException e)
		{
			logError("AppUtils", url, e);
			return new ImageLoadResult((android.graphics.Bitmap) null);
		}
	}

	/**
	 * The address of a page of a list: the address (on the host given, "" for the app's server),
	 * its parameters, the page and, when size is above 0, the page size.
	 */
	private static String getListUrl(Context context, String host, String address, String params, int page, int size)
	{
		String url = AppConfig.getBaseUrl(context, host) + address;
		// The joiner is '?' or '&' depending on whether base plus address already has a query.
		// CurrentPage is always added, and PageSize only when size is above 0. For example,
		// "/a.aspx" with "t=1", page 2 and size 20 gives "/a.aspx?t=1&CurrentPage=2&PageSize=20"
		// and then the common parameters.
		return url + (url.indexOf('?') < 0 ? "?" : "&") + params + "&CurrentPage=" + page + (size > 0 ? "&PageSize=" + size : "")
				+ AppConfig.getCommonParams(context);
	}

	/**
	 * A page of the user's favourites, 20 to a page.
	 */
	public static GalleryData loadFavorites(Context context, ActionItem item, int page) throws Exception
	{
		// The page size is fixed at 20 here rather than taken from the caller.
		return new GalleryData(HttpClient.request(context,
				getListUrl(context, "", "/weshop/item/WsItemFavList." + AppConfig.pageExtension, item.actionParam, page, 20), 0, true, false));
	}

	/**
	 * A page of a gallery: the action's list (apiUrl with its actionParam).
	 */
	public static GalleryData loadGalleryData(Context context, ActionItem action, String host, int page, int cacheTime, int pageSize)
			throws Exception
	{
		// The caller's host and cacheTime are passed straight through, so a gallery can be cached
		// or served from another host.
		return new GalleryData(HttpClient.request(context, getListUrl(context, host, action.apiUrl, action.actionParam, page, pageSize),
				cacheTime, true, false));
	}

	/**
	 * A page of a grid: the list at the request's url, with the extra parameters.
	 */
	public static ListData requestList(Context context, ActionItem request, String host, int page, int cacheTime, String extra)
			throws Exception
	{
		// The list comes from the request's url, not its apiUrl. Size 0 means no PageSize is sent.
		return new ListData(HttpClient.request(context, getListUrl(context, host, request.url, extra, page, 0), cacheTime, true, false));
	}

	/**
	 * A page of a feed or image-and-text grid: the list at apiUrl with its parameters.
	 */
	public static ListData fetchList(Context context, String apiUrl, String host, int page, int cacheTime, String params) throws Exception
	{
		return new ListData(HttpClient.request(context, getListUrl(context, host, apiUrl, params, page, 0), cacheTime, true, false));
	}

	/**
	 * A page of a menu list: the rows at source.
	 */
	public static ListData getListData(Context context, String source, int page, int size) throws Exception
	{
		// Always on the app's own server, with no extra parameters and no caching.
		return new ListData(HttpClient.request(context, getListUrl(context, "", source, "", page, size), 0, true, false));
	}

	/**
	 * The coupon list that the parameters name.
	 */
	public static CouponListInfo getCouponList(Context context, String params, int page, int size) throws Exception
	{
		return new CouponListInfo(HttpClient.request(context,
				getListUrl(context, "", "/weshop/coupon/WsCouponList." + AppConfig.pageExtension, params, page, size), 0, true, false));
	}

	/**
	 * The rows of an action page.
	 */
	public static ActionPageResult loadAction(Context context, int zid, int actionId, String sourceId, String actionParam,
			ActionItem item, boolean fresh) throws Exception
	{
		String url = AppConfig.getBaseUrl(context, item.host) + "/page/ActionPage." + AppConfig.pageExtension + "?ZID=" + zid
				+ "&ActionID=" + actionId + "&SourceID=" + sourceId + "&" + actionParam + AppConfig.getCommonParams(context);
		// The third argument is true exactly when the item's cacheTime is above 0.
		return new ActionPageResult(HttpClient.request(context, url, item.cacheTime, item.cacheTime > 0, fresh));
	}

	/**
	 * The address of the picture with the given source id, at the given size.
	 */
	public static String getPictureUrl(Context context, String sourceId, int width, int height)
	{
		// The base address already holds "?SourceID=", so getImageUrl joins the size with '&'.
		// Source "7" at 50 by 50 ends in "Picture.png?SourceID=7&w=50&h=50".
		return getImageUrl(context, AppConfig.getBaseUrl(context, "") + "/image/Picture.png?SourceID=" + sourceId, width, height);
	}

	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable)
	{
		// The dialog is indeterminate; cancelable decides whether the back key closes it. The
		// caller must dismiss the dialog that is returned.
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	public static void showDialog(Activity activity, String title, String message, int icon)
	{
		// The OK button has no listener, so a tap only closes the dialog.
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.OK, null).show();
	}

	/*
	 * The second analytics service (statisticsId "2") is not part of this build: these stand in
	 * for its calls and record nothing.
	 */
	public static void init(Activity activity)
	{
	}

	public static void startTracking(Activity activity)
	{
	}

	public static void stopTracking(Activity activity)
	{
	}
}
