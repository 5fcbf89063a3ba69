/*
 * Checks the options screen reached from the home list's last row: checking for updates, logging
 * out against the app server, switching the background notice service in local settings, and the
 * page menu shared by BaseActivity pages. setUp starts the server, launches home and waits until
 * its list has rows and main.isRegistered is set, so every test begins after home has loaded. The
 * helpers walk the UI as a user does: they click rows found by their title text and wait for the
 * dialog that answers. Each case is chosen by editing the server's data or accounts, or by
 * stopping the server, before or during the click.
 */
package cn.ralrotra.client3361579;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.AppServer;
import stub.Host;
import unnamed.ActionItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	private AppServer server;
	private main home;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		home = (main) Host.launch();
		ListView list = home.findViewById(R.id.listView);
		assertTrue(Host.settle(() -> list.getChildCount() > 0 && main.isRegistered));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The "more" row opens the options, as a user reaches them. */
	private OptionListActivity openOptions() {
		// The last adapter row is drawn and clicked. The activity intent home started is then
		// taken and built with setup, so the options views exist before rows are searched.
		ListView list = home.findViewById(R.id.listView);
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
	}

	/**
	 * Rows are matched by their text against the string resource, so a test does not depend on row
	 * order. A missing title fails the test with that title in the message.
	 */
	private static View row(OptionListActivity options, int title) {
		ViewGroup rows = options.findViewById(R.id.option_list);
		for (int i = 0; i < rows.getChildCount(); i++)
			if (((TextView) rows.getChildAt(i)).getText().toString().equals(options.getString(title)))
				return rows.getChildAt(i);
		throw new AssertionError("no row " + options.getString(title));
	}

	/**
	 * A ProgressDialog is also an AlertDialog and is shown while a request runs. It is excluded so
	 * that only the answering dialog, once showing, is returned.
	 */
	private static AlertDialog latestDialog() throws InterruptedException {
		assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) && ShadowDialog.getLatestDialog().isShowing()));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void checkForUpdateShowsTheServersNewestVersion() throws Exception {
		OptionListActivity options = openOptions();
		// the rows keep their layout's height
		assertEquals(Math.round(56 * options.getResources().getDisplayMetrics().density), row(options, R.string.CheckUpdate2).getHeight());
		row(options, R.string.CheckUpdate2).performClick();
		AlertDialog dialog = latestDialog();
		String message = shadowOf(dialog).getMessage().toString();
		// The message must carry the version name and the update time that the server's core.json
		// gives.
		assertTrue(message, message.contains("版本：1.1") && message.contains("更新时间：2026-12-01"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The positive button starts a view of the download address, whose path must end in
		// /download/app.apk.
		assertTrue(shadowOf(options).getNextStartedActivity().getDataString().endsWith("/download/app.apk"));
	}

	@Test
	public void checkForUpdateWithTheServersOwnVersionSaysThereIsNone() throws Exception {
		// With the server's versionName set to 1.0, the check must find nothing newer and answer
		// with a toast instead of a dialog.
		server.data.get("core.json").getJSONObject("update").put("versionName", "1.0");
		row(openOptions(), R.string.CheckUpdate2).performClick();
		assertTrue(Host.settle(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void logOutEndsTheServersSessionAndAnswers10099() throws Exception {
		OptionListActivity options = openOptions();
		// loggedIn is set by hand so the test can see the logout clear it.
		MyApplication.loggedIn = true;
		row(options, R.string.logout).performClick();
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Host.settle(options::isFinishing));
		// A successful logout finishes the screen with result code 10099, shows the success toast
		// and clears MyApplication.loggedIn.
		assertEquals(10099, shadowOf(options).getResultCode());
		assertEquals(options.getString(R.string.logoutSuccessful), ShadowToast.getTextOfLatestToast());
		assertTrue(!MyApplication.loggedIn);
	}

	@Test
	public void logOutRefusedByTheServerKeepsTheScreen() throws Exception {
		OptionListActivity options = openOptions();
		// Clearing the server's accounts leaves the login string unknown, so the server refuses
		// the logout. The screen must then stay open and show the failure toast.
		server.accounts.clear();
		row(options, R.string.logout).performClick();
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Host.settle(() -> options.getString(R.string.logoutFailed).equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(!options.isFinishing());
	}

	@Test
	public void logOutWithTheServerUnreachableSaysItFailed() throws Exception {
		OptionListActivity options = openOptions();
		row(options, R.string.logout).performClick();
		AlertDialog confirm = latestDialog();
		// The server is stopped after the confirm dialog is up but before it is accepted, so the
		// request itself fails. The failure toast must appear and the progress dialog must be
		// dismissed.
		server.stop();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Host.settle(() -> options.getString(R.string.logoutFailed).equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(!OptionListActivity.getProgressDialog(options).isShowing());
	}

	@Test
	public void localSettingsTurnTheNoticeServiceOnAndOff() throws Exception {
		OptionListActivity options = openOptions();
		row(options, R.string.local_settings).performClick();
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class, shadowOf(options).getNextStartedActivity())
				.setup().get();
		CheckBoxPreference notify = (CheckBoxPreference) settings.findPreference("bgnotification");
		// The change listener is called directly. False must stop CheckNewService and set the
		// summary to the off string. True must start the service again and leave bgnotification
		// reading true in the default preferences.
		notify.getOnPreferenceChangeListener().onPreferenceChange(notify, false);
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
		assertEquals(settings.getString(R.string.off), notify.getSummary().toString());
		notify.getOnPreferenceChangeListener().onPreferenceChange(notify, true);
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
		assertTrue(settings.getSharedPreferences("cn.ralrotra.client3361579_preferences", 0).getBoolean("bgnotification", false));
	}

	@Test
	public void thePageMenuLeadsHomeToTheOptionsAndToTheModules() throws Exception {
		// A BaseActivity page is built from an ActionItem titled "资讯". Its menu button must show a
		// grid of five entries, the first labelled with the home string.
		Intent page = new Intent(home, BaseActivity.class);
		ActionItem item = new ActionItem();
		item.title = "资讯";
		page.putExtra("ActionItem", item);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, page).setup().get();
		activity.findViewById(R.id.menu_button).performClick();
		android.widget.GridView menu = activity.findViewById(R.id.menu_grid);
		assertTrue(Host.settle(() -> cn.ralrotra.client3361579.view.BaseMenuBar.isMenuVisible(activity.menuBar) && menu.getChildCount() == 5));
		assertEquals(activity.getString(R.string.menu_home), ((TextView) menu.getChildAt(0).findViewById(R.id.menu_label)).getText());

		menu.getChildAt(0).performClick();
		Intent homeIntent = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), homeIntent.getComponent().getClassName());
		// The home intent must carry FLAG_ACTIVITY_CLEAR_TOP, masked out of its flags, so
		// activities above an existing main are cleared.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, homeIntent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		menu.getChildAt(1).performClick();
		assertEquals(OptionListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// After a menu entry is chosen, the menu must hide again.
		assertTrue(Host.settle(() -> !cn.ralrotra.client3361579.view.BaseMenuBar.isMenuVisible(activity.menuBar)));
	}
}
