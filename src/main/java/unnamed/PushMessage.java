/*
 * broadcast copies the notice's six values into extras of an Intent. The Intent's action is a
 * fixed prefix joined to an app string resource. The instance fields hold the same six values
 * under Java names.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import cn.ralrotra.client3361579.R;

/**
 * A notice as the push and the poll deliver it: its ids, its text, and what it opens.
 */
public class PushMessage
{
	public int scId;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;

	/**
	 * Hands a notice the server sent to the app's notice broadcast, which posts it.
	 */
	public static void broadcast(Context context, JSONObject notice)
	{
		Intent intent = new Intent("android.cn.zhui.push" + context.getString(R.string.rlence));
		// setPackage limits delivery to receivers inside this app's package.
		intent.setPackage(context.getPackageName());
		intent.putExtra("SCID", notice.optInt("SCID"));
		intent.putExtra("SoftID", notice.optInt("SoftID"));
		// Absent keys give 0 or an empty string, so every extra is always present on the Intent.
		intent.putExtra("NewLastID", notice.optLong("NewLastID"));
		intent.putExtra("NewContent", notice.optString("NewContent"));
		intent.putExtra("ZhuiType", notice.optInt("ZhuiType"));
		intent.putExtra("ZhuiID", notice.optInt("ZhuiID"));
		context.sendBroadcast(intent);
	}
}
