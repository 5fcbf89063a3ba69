package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.R;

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
	 * The rows of an action page.
	 */
	public static ActionPageResult loadAction(Context context, int zid, int actionId, String sourceId, String actionParam,
			ActionItem item, boolean fresh) throws Exception
	{
		String url = AppConfig.getBaseUrl(context, item.host) + "/page/ActionPage." + AppConfig.pageExtension + "?ZID=" + zid
				+ "&ActionID=" + actionId + "&SourceID=" + sourceId + "&" + actionParam + AppConfig.getCommonParams(context);
		return new ActionPageResult(HttpClient.request(context, url, item.cacheTime, item.cacheTime > 0, fresh));
	}

	/**
	 * The address of the picture with the given source id, at the given size.
	 */
	public static String loadImage(Context context, String sourceId, int width, int height)
	{
		return getImageUrl(context, AppConfig.getBaseUrl(context, "") + "/image/Picture.png?SourceID=" + sourceId, width, height);
	}

	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable)
	{
		return ProgressDialog.show(activity, title, message, true, cancelable);
	}

	public static void showDialog(Activity activity, String title, String message, int icon)
	{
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
