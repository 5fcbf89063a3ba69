/*
 * Handles two kinds of broadcast. The push action, a fixed prefix plus the rlence string resource,
 * turns a message in the extras into a notification whose tap opens AlarmAlert, but only inside
 * the user's allowed hours and with background notification on. Boot completion or the destroy
 * action restarts the background checker, CheckNewService for http or TuisongService for socket,
 * when a saved login string exists; otherwise the application is shut down.
 */
package cn.ralrotra.client3361579;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.PushMessage;

public class BootReceiver extends BroadcastReceiver {

	/**
	 * Fetched lazily on the first push broadcast and kept for later calls on the same receiver
	 * instance.
	 */
	private NotificationManager notificationManager = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		AppUtils.log("TuisongService","in BootReceivce");
		AppUtils.log("TuisongService","android.cn.zhui.push"+context.getString(R.string.rlence));
		AppUtils.log("TuisongService","intent.getAction() = "+intent.getAction());
		if (intent.getAction().equals("android.cn.zhui.push"+context.getString(R.string.rlence))) {
			if (notificationManager == null)
				notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			
			SharedPreferences sp = context.getSharedPreferences("cn.ralrotra.client3361579_preferences", Context.MODE_PRIVATE);
			// Hours are stored as strings and default to 7 and 20; a non-numeric value makes
			// parseInt throw.
			int startTime = Integer.parseInt(sp.getString("starttime", "7"));
			int endTime = Integer.parseInt(sp.getString("endtime", "20"));
			boolean vibrate = sp.getBoolean("vibrate", false);
			SimpleDateFormat sdf = new SimpleDateFormat("HH");
			Date curDate = new Date();
			int currentHour = Integer.parseInt(sdf.format(curDate));
			// The window is inclusive of whole hours: with 7 and 20, 20:59 still notifies because
			// its hour is 20, while 21:00 does not.
			if (currentHour >= startTime && currentHour <= endTime) {
				// The preference default comes from the bgnotification resource, so a fresh
				// install follows that resource until the user changes the setting.
				if (!sp.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1")))
					return;

				Bundle extras = intent.getExtras();
				if (extras != null) {

					PushMessage msg = new PushMessage();
					msg.scId = extras.getInt("SCID");
					msg.softId = extras.getInt("SoftID");
					msg.newLastId = extras.getLong("NewLastID");
					msg.newContent = extras.getString("NewContent");
					msg.zhuiType = extras.getInt("ZhuiType");
					msg.zhuiId = extras.getInt("ZhuiID");
					
					// This first Notification only carries icon, ticker and defaults; they are
					// copied into the Builder below, which produces the notification actually
					// posted.
					Notification notification = new Notification(R.drawable.notification_icon, context.getString(R.string.notification_tips), System.currentTimeMillis());
					if (vibrate)
						notification.defaults = Notification.DEFAULT_ALL;
					else
						notification.defaults = Notification.DEFAULT_SOUND;
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					Intent activityIntent = new Intent(context, AlarmAlert.class);
					
					Bundle bundle = new Bundle();
					bundle.putInt("SCID",msg.scId);
					bundle.putInt("SoftID",msg.softId);
					bundle.putLong("NewLastID",msg.newLastId);
					bundle.putString("NewContent",msg.newContent);
					bundle.putInt("ZhuiType",msg.zhuiType);
					bundle.putInt("ZhuiID",msg.zhuiId);
					activityIntent.putExtras(bundle);
					
					// NEW_TASK is needed because the launch comes from a receiver context rather
					// than an activity; CLEAR_TOP removes activities above an existing AlarmAlert.
					activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Request code and notification id are both newLastId cast to int, so each
					// message id gets its own PendingIntent and notification, and a repeated id
					// replaces the earlier one and its extras. The cast keeps only the low 32
					// bits: 4294967297 becomes 1.
					PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) msg.newLastId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					notification = new Notification.Builder(context).setSmallIcon(notification.icon).setTicker(notification.tickerText).setDefaults(notification.defaults).setAutoCancel(true).setContentTitle(context.getString(R.string.app_name)).setContentText(msg.newContent).setContentIntent(pendingIntent).build();
					notificationManager.notify((int) msg.newLastId, notification);
				}
			}
		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) || intent.getAction().equals("cn.ralrotra.push.destroy")) {
			AppUtils.log("CheckNewService","program start");
			
			SharedPreferences sp = context.getSharedPreferences("cn.ralrotra.client3361579_preferences", Context.MODE_PRIVATE);
			SharedPreferences prefs = context.getSharedPreferences("login",Context.MODE_PRIVATE);
			if (sp.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1"))) {
				// An empty login string means no saved login, which shuts the application down
				// just as disabled notifications do.
				String loginstr = prefs.getString("loginstr", "");
				if(!"".equals(loginstr)){
					AppUtils.log("CheckNewService","user has login");
					AppConfig.loginString = loginstr;
					// A service is started only if main.isServiceRunning reports it is not already
					// running.
					if(context.getString(R.string.interface_from).equals("http") && !main.isServiceRunning(context , "cn.ralrotra.client3361579.CheckNewService"))
						context.startService(new Intent("cn.ralrotra.client3361579.CheckNewService").setPackage(context.getPackageName()));
					if(context.getString(R.string.interface_from).equals("socket") && !main.isServiceRunning(context , "cn.ralrotra.push.TuisongService"))
						context.startService(new Intent("cn.ralrotra.push.TuisongService").setPackage(context.getPackageName()));
				}else{
					AppUtils.log("CheckNewService","user has no login");
					MyApplication.instance.shutdown();
				}
			} else {
				AppUtils.log("CheckNewService","bgnotification is false");
				MyApplication.instance.shutdown();
			}
		}
	}
}
