/*
 * Shows a dialog for a push message delivered through the notification that BootReceiver posts.
 * onCreate rebuilds a PushMessage from the intent extras and offers two buttons: the positive one
 * hands the message to OpenMainListener, the negative one to FinishActivityListener. onResume and
 * onPause open and close an analytics session chosen by the statisticsId resource.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtils;
import unnamed.FinishActivityListener;
import unnamed.OpenMainListener;
import unnamed.PushMessage;

public class AlarmAlert extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		
		// The extras use the same keys BootReceiver writes into the notification's intent; a
		// missing int or long key reads as 0.
		Bundle extras = getIntent().getExtras();
		PushMessage msg = new PushMessage();
		msg.scId = extras.getInt("SCID");
		msg.softId = extras.getInt("SoftID");
		msg.newLastId = extras.getLong("NewLastID");
		msg.newContent = extras.getString("NewContent");
		msg.zhuiType = extras.getInt("ZhuiType");
		msg.zhuiId = extras.getInt("ZhuiID");
		
		AppUtils.log("ZhuiDebug","Alam:PushType:"+0+":"+"PushID"+0);
		
		new AlertDialog.Builder(this).setIcon(R.drawable.notification_icon).setTitle(R.string.notification_title).setMessage(msg.newContent)
		.setPositiveButton(R.string.main,new OpenMainListener(this,msg))
		.setNegativeButton(R.string.cancel,new FinishActivityListener(this)).show();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if(getString(R.string.statisticsId).equals("1")){
        	NdAnalytics.onStartSession(this);
        }
		else if(getString(R.string.statisticsId).equals("2")){
			AppUtils.startTracking(this);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if(getString(R.string.statisticsId).equals("1")){
        	NdAnalytics.onStopSession(this);
        }
		else if(getString(R.string.statisticsId).equals("2")){
			AppUtils.stopTracking(this);
		}
	}
}
