/*
 * Loads the stored login string into AppConfig, requests CheckNew with the stored NewLastID,
 * broadcasts each returned notice, then saves the highest NewLastID seen so the next poll asks
 * from there.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ralrotra.client3361579.CheckAlarmReceiver;

/**
 * One poll for notices, started by the alarm's receiver: asks the server for those newer than the last one seen and hands each to
 * the app's notice broadcast, which posts it.
 */
public final class CheckNewThread extends Thread
{
	private Context context;

	public CheckNewThread(CheckAlarmReceiver receiver, Context context)
	{
		this.context = context;
	}

	public final void run()
	{
		try
		{
			SharedPreferences login = context.getSharedPreferences("login", Context.MODE_PRIVATE);
			AppConfig.loginString = login.getString("loginstr", "");
			SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
			long lastId = settings.getLong("NewLastID", 0);

			JSONObject json = HttpClient.request(context, AppConfig.getBaseUrl(context, "") + "/utility/CheckNew." + AppConfig.pageExtension
					+ "?LastID=" + lastId + AppConfig.getCommonParams(context), 0, false, true);
			JSONArray notices = json.optJSONArray("notices");

			for (int i = 0; notices != null && i < notices.length(); i++)
			{
				JSONObject notice = notices.getJSONObject(i);
				PushMessage.broadcast(context, notice);
				// Keeps the largest id, so notices arriving out of order still leave the newest; a
				// notice without NewLastID gives 0 and does not lower it.
				lastId = Math.max(lastId, notice.optLong("NewLastID"));
			}

			// Saved only after every notice was broadcast; an exception before this keeps the old
			// id, so the next poll asks for the same notices again.
			settings.edit().putLong("NewLastID", lastId).commit();
		}
		catch (Exception e)
		{
			AppUtils.log("CheckNewService", "poll failed: " + e);
		}
	}
}
