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
	 * The address of a page of a list: the address (on the host given, "" for the app's server),
	 * its parameters, the page and, when size is above 0, the page size.
	 */
	private static String getListUrl(Context context, String host, String address, String params, int page, int size)
	{
		String url = AppConfig.getBaseUrl(context, host) + address;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + params + "&CurrentPage=" + page + (size > 0 ? "&PageSize=" + size : "")
				+ AppConfig.getCommonParams(context);
	}

	/**
	 * A page of the user's favourites, 20 to a page.
	 */
	public static GalleryData loadFavorites(Context context, ActionItem item, int page) throws Exception
	{
		return new GalleryData(HttpClient.request(context,
				getListUrl(context, "", "/weshop/item/WsItemFavList." + AppConfig.pageExtension, item.actionParam, page, 20), 0, true, false));
	}

	/**
	 * A page of a gallery: the action's list (apiUrl with its actionParam).
	 */
	public static GalleryData loadGalleryData(Context context, ActionItem action, String host, int page, int cacheTime, int pageSize)
			throws Exception
	{
		return new GalleryData(HttpClient.request(context, getListUrl(context, host, action.apiUrl, action.actionParam, page, pageSize),
				cacheTime, true, false));
	}

	/**
	 * A page of a grid: the list at the request's url, with the extra parameters.
	 */
	public static ListData requestList(Context context, ActionItem request, String host, int page, int cacheTime, String extra)
			throws Exception
	{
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
