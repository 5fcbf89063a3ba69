/*
 * Schedules a repeating wake-up alarm that broadcasts to CheckAlarmReceiver while background
 * notification is enabled, and cancels it when the service is destroyed. The interval is read from
 * preferences at creation; binding returns a CheckNewBinder built around this service.
 */
package cn.ralrotra.client3361579;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.AppUtils;
import unnamed.CheckNewBinder;

public class CheckNewService extends Service {

	/**
	 * Six hours in milliseconds (21,600,000). It is static and onCreate overwrites it, so a later
	 * creation falls back to the last parsed interval rather than six hours.
	 */
	private static long intervalMillis = 6 * 60 * 60 * 1000;
	private AlarmManager alarmManager = null;
	private PendingIntent pendingIntent = null;

	@Override
	public IBinder onBind(Intent intent) {
		AppUtils.log("CheckNewService","service onBind");
		return binder;
	}

	@Override
	public void onCreate() {
		AppUtils.log("CheckNewService","service create");
		SharedPreferences sp = getSharedPreferences("cn.ralrotra.client3361579_preferences", Context.MODE_PRIVATE);

		if (sp.getBoolean("bgnotification", getString(R.string.bgnotification).equals("1"))) {
			AppUtils.log("CheckNewService","startING");
			intervalMillis = Long.parseLong(sp.getString("interval", String.valueOf(intervalMillis)));
			AppUtils.log("CheckNewService","interval:"+intervalMillis);
			
			Intent intent = new Intent(this, CheckAlarmReceiver.class);
			intent.putExtra("AppID","cn.ralrotra.client3361579");
			alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
			// setRepeating replaces an alarm from an earlier creation instead of adding another.
			pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// The first alarm fires right away, then every interval, waking the device.
			alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), intervalMillis, pendingIntent);
		} else {
			AppUtils.log("CheckNewService","service:bgnotification false");
		}
	}

	@Override
	public void onDestroy() {
		AppUtils.log("CheckNewService","onDestroy");
		if (alarmManager != null && pendingIntent != null)
			alarmManager.cancel(pendingIntent);

		super.onDestroy();
	}

	private final IBinder binder = new CheckNewBinder(this);
}
