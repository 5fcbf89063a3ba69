/*
 * Runs on each alarm from CheckNewService and decides whether to start a CheckNewThread. The
 * broadcast must carry this package's AppID, background notification must be enabled, the device
 * must have a qualifying network connection and the current hour must fall inside the user's
 * window; any failed check only logs or returns. The receiver passes itself and the context to the
 * thread, and notificationManager is refreshed on every broadcast.
 */
package cn.ralrotra.client3361579;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppUtils;
import unnamed.CheckNewThread;

public class CheckAlarmReceiver extends BroadcastReceiver {

	private Context context;
	public NotificationManager notificationManager;
	public static int alarmCount = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		
		AppUtils.log("CheckNewService","CheckAlarmReceiver:onReceive");
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		SharedPreferences sp = context.getSharedPreferences("cn.ralrotra.client3361579_preferences", Context.MODE_PRIVATE);

		if (sp.getBoolean("bgnotification", context.getString(R.string.bgnotification).equals("1"))) {
			try{
				Bundle extras = intent.getExtras();
				// CheckNewService tags its alarm intent with this AppID; a missing or different
				// AppID ends handling here.
				String AppID = extras.getString("AppID");
				if(AppID == null){
					AppUtils.log("CheckNewService","CheckAlarmReceiver:Extras:AppID:null");
					return;
				}
				if(AppID != null){
					if(!AppID.equals("cn.ralrotra.client3361579")){
						AppUtils.log("CheckNewService","CheckAlarmReceiver:Extras:AppID:"+AppID);
						return;
					}
				}
			}catch(Exception e){
				return;
			}
			
			int startTime = Integer.parseInt(sp.getString("starttime", "7"));
			int endTime = Integer.parseInt(sp.getString("endtime", "20"));
			AppUtils.log("CheckNewService","starttime:"+startTime+",endtime"+endTime);
			SimpleDateFormat sdf = new SimpleDateFormat("HH");
			Date curDate = new Date();
			int currentHour = Integer.parseInt(sdf.format(curDate));
			
			// Only wifi or non-roaming mobile data counts as connected
			Boolean isNetworkConnect = false;
			ConnectivityManager cm;   
	        NetworkInfo ni; 
	        TelephonyManager telephonyManager;
	        cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);  
	        telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
	        ni = cm.getActiveNetworkInfo();  
	        // No active network, or background data turned off, leaves the flag false.
	        if (ni != null && cm.getBackgroundDataSetting() ) {  
	        	int netType = ni.getType();  
	            int netSubtype = ni.getSubtype();  
	            if (netType == ConnectivityManager.TYPE_WIFI) {  
	            	isNetworkConnect = ni.isConnected();
	            } else if ( netType == ConnectivityManager.TYPE_MOBILE && netSubtype > 0 && !telephonyManager.isNetworkRoaming()) {  
	            	isNetworkConnect = ni.isConnected();
	            }
	        }
	        if(!isNetworkConnect){
	        	AppUtils.log("CheckNewService","Network not connect");
	        }
	        else if (currentHour >= startTime && currentHour <= endTime) {
				(new CheckNewThread(this,context)).start();
			} else {
				AppUtils.log("CheckNewService","Time error");
			}
		}
	}
}
