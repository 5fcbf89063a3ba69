package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.ralrotra.client3361579.MyApplication;

import java.io.IOException;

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
	 * reloads the page; anything else is a web address to load in place.
	 */
	public static ActionResult handleUrl(Context context, String url)
	{
		ActionResult result = new ActionResult();

		if (url.startsWith("action:"))
		{
			result.type = UrlActionType.ACTION;
			result.value = url.substring(7);
		}
		else if (url.startsWith("actiongroup:"))
		{
			result.type = UrlActionType.ACTIONGROUP;
			result.value = url.substring(12);
		}
		else if (url.startsWith("actionitems:"))
		{
			openGroup(context, Integer.parseInt(url.substring(12)));
		}
		else if (url.startsWith("reload:"))
		{
			result.reload = true;
			String[] pairs = url.substring(7).split("&");

			for (int i = 0; i < pairs.length; i++)
			{
				if (pairs[i].startsWith("navid="))
				{
					result.navId = pairs[i].substring(6);
				}
				else if (pairs[i].startsWith("url="))
				{
					result.url = java.net.URLDecoder.decode(pairs[i].substring(4));
				}
			}
		}
		else
		{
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
		if (MyApplication.content == null)
		{
			return;
		}

		for (int i = 0; i < MyApplication.content.actionGroups.size(); i++)
		{
			ActionGroup group = (ActionGroup) MyApplication.content.actionGroups.get(i);

			if (group.id == groupId && group.items.size() > 0)
			{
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
		if (url == null || (width == 0 && height == 0))
		{
			return url;
		}

		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/**
	 * The address of an image at the given width, its height following.
	 */
	public static String getImageUrl(Context context, String url, int width)
	{
		return getImageUrl(context, url, width, 0);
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
			return new ImageLoadResult(HttpClient.getBitmap(context, url));
		}
		catch (IOException e)
		{
			logError("AppUtils", url, e);
			return new ImageLoadResult(null);
		}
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
