/*
 * Drives the app's background notices under Robolectric against the app server that Host starts:
 * the repeating poll service, the push broadcasts handled by BootReceiver, the push socket service
 * and the start after boot. setUp gives every test the same state: a stored login string, a notice
 * window covering the whole day, and an active wifi connection with background data allowed. The
 * tests that clear the login or move the start hour show that those settings decide whether
 * anything runs or is posted. Notifications are read back from the shadow NotificationManager, and
 * their pending intents are followed into the activities they open. tearDown stops the server, so
 * each test starts its own.
 */
package cn.ralrotra.client3361579;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.ralrotra.push.TuisongService;
import stub.AppServer;
import stub.Host;
import stub.PushServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

	private AppServer server;
	private Application app = RuntimeEnvironment.getApplication();
	private NotificationManager notifications;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		// The login string is what the push server later records from the push service, and what
		// decides whether boot starts the notice service.
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "L1").commit();
		// notices may come at any hour, over wifi
		app.getSharedPreferences("cn.ralrotra.client3361579_preferences", 0).edit().putString("starttime", "0")
				.putString("endtime", "23").commit();
		// Every test gets a connected wifi network and the background-data setting switched on, so
		// the services see a usable connection.
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf(connectivity).setBackgroundDataSetting(true);
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void thePollPostsTheServersNewNoticeWhichOpensTheApp() throws Exception {
		Robolectric.buildService(CheckNewService.class).create();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// 21600000 ms is 6 hours, so creating the poll service must schedule a repeating six-hour
		// alarm. Sending its PendingIntent runs the poll as if the alarm went off.
		assertEquals(21600000, alarm.getIntervalMs());
		alarm.operation.send();
		// The notice is posted only after the server has answered the poll, so the check waits
		// through Host.settle instead of asserting at once.
		assertTrue(Host.settle(() -> shadowOf(notifications).getAllNotifications().size() == 1));
		Notification notice = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("新品上架，欢迎选购", shadowOf(notice).getContentText().toString());
		// After posting, the poll stores the id of the newest notice under NewLastID in the
		// "settings" preferences, here 1.
		assertEquals(1, app.getSharedPreferences("settings", 0).getLong("NewLastID", 0));

		// The notification's content intent opens AlarmAlert, which repeats the text in a dialog.
		// Its positive button must start main with the notice's SCID and ZhuiID and finish the
		// alert.
		Intent alert = shadowOf(notice.contentIntent).getSavedIntent();
		AlarmAlert activity = Robolectric.buildActivity(AlarmAlert.class, alert).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("新品上架，欢迎选购", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs whatever the click posted before the started activity is
		// read.
		ShadowLooper.idleMainLooper();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), opened.getComponent().getClassName());
		assertEquals(1, opened.getIntExtra("SCID", 0));
		assertEquals(2, opened.getIntExtra("ZhuiID", 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void eachNotificationOpensItsOwnNotice() throws Exception {
		// Three push broadcasts carrying ids 101 to 103 must give three separate notifications.
		// The one found under id 101 must still hold its own text and ZhuiID, so later notices do
		// not overwrite the first one's intent.
		for (int id = 101; id <= 103; id++)
			new BootReceiver().onReceive(app, new Intent("android.cn.zhui.push" + app.getString(R.string.rlence)).putExtra("NewLastID", (long) id)
					.putExtra("NewContent", "notice " + id).putExtra("ZhuiID", id));
		assertEquals(3, shadowOf(notifications).getAllNotifications().size());
		Intent first = shadowOf(shadowOf(notifications).getNotification(101).contentIntent).getSavedIntent();
		assertEquals("notice 101", first.getStringExtra("NewContent"));
		assertEquals(101, first.getIntExtra("ZhuiID", 0));
	}

	@Test
	public void aNoticeOutsideTheHoursIsNotPosted() throws Exception {
		// A start hour of 25 lies past every hour of the day, so the notice falls outside the
		// window and nothing is posted.
		app.getSharedPreferences("cn.ralrotra.client3361579_preferences", 0).edit().putString("starttime", "25").commit();
		Intent intent = new Intent("android.cn.zhui.push" + app.getString(R.string.rlence)).putExtra("NewContent", "x");
		new BootReceiver().onReceive(app, intent);
		assertEquals(0, shadowOf(notifications).getAllNotifications().size());
	}

	@Test
	public void thePushConnectionPostsWhatThePushServerSends() throws Exception {
		PushServer push = new PushServer();
		// The push service reads its server address from the "push" key of the "settings"
		// preferences. The push server then records the login string the service sent on
		// connecting.
		app.getSharedPreferences("settings", 0).edit().putString("push", push.address()).commit();
		Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
		assertTrue(Host.settle(() -> shadowOf(notifications).getAllNotifications().size() == 1));
		assertEquals("L1", push.logins.get(0));
		push.stop();
	}

	@Test
	public void afterBootTheNoticeServiceStartsOnlyWithALogin() throws Exception {
		// With a login stored, boot starts a service by the action named after CheckNewService.
		// Once the login preferences are cleared, the same broadcast starts nothing.
		new BootReceiver().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
		assertEquals("cn.ralrotra.client3361579.CheckNewService", shadowOf(app).getNextStartedService().getAction());
		app.getSharedPreferences("login", 0).edit().clear().commit();
		new BootReceiver().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
		assertEquals(null, shadowOf(app).getNextStartedService());
	}
}
