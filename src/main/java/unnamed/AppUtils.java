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

	/*
	 * The shop's cart and orders.
	 */
	public static ShopCartInfo getShopCartList(Context context) throws Exception
	{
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
		return new OrderData(orderCall(context, "WsMyOrderList", param + "&PageSize=" + pageSize + "&CurrentPage=" + page));
	}

	public static OrderDetailData getOrderDetail(Context context, String param) throws Exception
	{
		OrderDetailData data = new OrderDetailData(orderCall(context, "WsOrderDetail", param));
		data.param = param;
		return data;
	}

	public static LogisticData getLogistic(Context context, String param) throws Exception
	{
		return new LogisticData(orderCall(context, "WsOrderLogistic", param));
	}

	/**
	 * The user's default receiver address.
	 */
	public static ReceiverInfo loadReceiverDetail(Context context) throws Exception
	{
		return OrderCartInfo.readReceiver(HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverDefault."
				+ AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context), 0, true, false).optJSONObject("receiver"));
	}

	private static org.json.JSONObject orderCall(Context context, String name, String param) throws Exception
	{
		return HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/" + name + "." + AppConfig.pageExtension + "?"
				+ param + AppConfig.getCommonParams(context), 0, true, false);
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
