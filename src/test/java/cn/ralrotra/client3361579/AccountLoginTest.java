/*
 * Robolectric tests of phone-code login, name-and-password login, password and username changes,
 * and the login page's links, each run against a fresh stub server and home screen. setUp clears
 * the static login flag so that the product page's login check fails and opens the phone login.
 * account() finds the current account on the server by the loginstr kept in the login preferences.
 * openAccountRow is also used by AccountCentreTest; it walks from home through the options and the
 * manage-account dialog to one row of the account page, all by taps.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.AppServer;
import stub.Host;
import unnamed.AppConfig;
import unnamed.HashUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The logins and the account pages, as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

	private AppServer server;
	private main home;
	private SharedPreferences login;

	@Before
	public void setUp() throws Exception {
		// The flag is static and outlives the previous test, so it is cleared before launch.
		MyApplication.loggedIn = false;
		server = Host.startServer();
		home = (main) Host.launch();
		ListView list = home.findViewById(R.id.listView);
		assertTrue(Host.settle(() -> list.getChildCount() > 0 && main.isRegistered));
		// These are the preferences pages write after a login or change; tests read loginstr,
		// username and password from them.
		login = home.getSharedPreferences("login", 0);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * The stored loginstr changes after a login, so this is called again after each step instead
	 * of keeping the object.
	 */
	private JSONObject account() {
		return server.accounts.get(login.getString("loginstr", ""));
	}

	/** Options, "manage account", its dialog, then row i of the account page. */
	static <T extends Activity> T openAccountRow(main home, int row, Class<T> page) {
		ListView list = home.findViewById(R.id.listView);
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		ViewGroup rows = options.findViewById(R.id.option_list);
		rows.getChildAt(1).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(options.getString(R.string.manage_account), ((TextView) rows.getChildAt(1)).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs pending main-looper tasks so that the start caused by the dialog button is queued
		// before it is read.
		ShadowLooper.idleMainLooper();
		ManageAccountActivity manage = Robolectric.buildActivity(ManageAccountActivity.class, shadowOf(options).getNextStartedActivity())
				.setup().get();
		assertEquals(4, manage.listView.getAdapter().getCount());
		manage.listView.performItemClick(null, row, row);
		Intent intent = shadowOf(manage).getNextStartedActivity();
		assertEquals(page.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	private static void type(Activity page, int id, String text) {
		((EditText) page.findViewById(id)).setText(text);
	}

	/**
	 * Only the latest toast is compared, so a later toast hides an earlier one; tests reset
	 * ShadowToast where two identical toasts must both be seen.
	 */
	private static boolean toast(String text) {
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	/** The product page's login check opens the phone login. */
	private BaseActivity openPhoneLogin() {
		assertFalse(HashUtil.checkLogin(home));
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	@Test
	public void phoneCodeLoginStoresTheAccountAndCloses() throws Exception {
		BaseActivity page = openPhoneLogin();
		type(page, R.id.phone_input, "13800138000");
		TextView send = page.findViewById(R.id.send_code_button);
		send.performClick();
		// Sending stores a code in the server's account and starts a countdown on the button,
		// which stays disabled meanwhile.
		assertTrue(Host.settle(() -> account().has("code") && send.getText().toString().endsWith("秒后重发")));
		assertFalse(send.isEnabled());

		// The code is read back from the server, so nothing depends on its value.
		type(page, R.id.code_input, account().getString("code"));
		page.findViewById(R.id.phone_login_button).performClick();
		assertTrue(Host.settle(page::isFinishing));
		assertTrue(toast("登录成功"));
		assertEquals("13800138000", account().getString("phone"));
		// After login the same check, run from home, now passes.
		assertTrue(HashUtil.checkLogin(home));
	}

	@Test
	public void phoneLoginRefusesBadNumbersAndShowsTheServersRefusal() throws Exception {
		BaseActivity page = openPhoneLogin();
		TextView send = page.findViewById(R.id.send_code_button);
		send.performClick();
		// Local checks run before any request: an empty field and a ten-digit number each get
		// their own toast, and the button stays enabled.
		assertTrue(toast(page.getString(R.string.phone_empty)));
		type(page, R.id.phone_input, "1380013800");
		send.performClick();
		assertTrue(toast(page.getString(R.string.phone_invalid)));
		assertTrue(send.isEnabled());

		// a number the server refuses gets its message in a dialog
		type(page, R.id.phone_input, "23800138000");
		send.performClick();
		assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& "手机号码不正确".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString())));

		// A wrong code keeps the page open and leaves the static login flag false.
		type(page, R.id.code_input, "000000");
		page.findViewById(R.id.phone_login_button).performClick();
		assertTrue(Host.settle(() -> toast("验证码错误")));
		assertFalse(page.isFinishing());
		assertFalse(MyApplication.loggedIn);
	}

	@Test
	public void aLoginLinkOpensItsPage() throws Exception {
		BaseActivity page = openPhoneLogin();
		// the login page itself was started for a result; the link's page comes after it
		shadowOf(home).getNextStartedActivityForResult();
		// Peeking first keeps the wait from consuming the intent; it is popped afterwards and
		// built to read the linked page's title.
		page.findViewById(R.id.login_link_a).performClick();
		assertTrue(Host.settle(() -> shadowOf(page).peekNextStartedActivityForResult() != null));
		BaseActivity link = Robolectric.buildActivity(BaseActivity.class, shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
		assertEquals("服务协议", link.titleText.getText().toString());
	}

	@Test
	public void loginLinksShowATipWhenNoPageIsSet() throws Exception {
		BaseActivity page = openPhoneLogin();
		// An empty id and a null id both count as not set. Resetting ShadowToast between the taps
		// proves the second toast is a new one.
		MyApplication.firstLoginLinkId = "";
		MyApplication.secondLoginLinkId = null;
		page.findViewById(R.id.login_link_a).performClick();
		assertTrue(toast(page.getString(R.string.link_not_set)));
		ShadowToast.reset();
		page.findViewById(R.id.login_link_b).performClick();
		assertTrue(toast(page.getString(R.string.link_not_set)));
	}

	@Test
	public void loginWithNameAndPasswordSwitchesTheStoredLogin() throws Exception {
		// A second account is added under the key Lother, so logging in with its name and password
		// switches the stored login to it.
		server.accounts.put("Lother", new JSONObject().put("username", "other").put("password", "secret1").put("loginString", "Lother"));
		LoginActivity page = openAccountRow(home, 2, LoginActivity.class);
		type(page, R.id.login_username, "other");
		type(page, R.id.login_password, "wrong");
		page.findViewById(R.id.login_button).performClick();
		assertTrue(Host.settle(() -> toast("用户名或密码错误")));
		assertFalse(page.isFinishing());

		type(page, R.id.login_password, "secret1");
		page.findViewById(R.id.login_button).performClick();
		assertTrue(Host.settle(page::isFinishing));
		// On success the page returns RESULT_OK and rewrites loginstr and username in the
		// preferences as well as AppConfig.loginString.
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		assertEquals("Lother", login.getString("loginstr", ""));
		assertEquals("other", login.getString("username", ""));
		assertEquals("Lother", AppConfig.loginString);
	}

	@Test
	public void changePasswordClearsTheStoredOneAndCloses() throws Exception {
		ChangePasswordActivity page = openAccountRow(home, 1, ChangePasswordActivity.class);
		type(page, R.id.old_password, "wrong");
		type(page, R.id.new_password, "newpass1");
		page.findViewById(R.id.password_submit).performClick();
		assertTrue(Host.settle(() -> toast("原密码错误")));
		assertFalse(page.isFinishing());

		// The right old password comes from the preferences. Afterwards the stored password reads
		// as an empty string, not the default "x", which shows the key was kept but cleared.
		type(page, R.id.old_password, login.getString("password", ""));
		page.findViewById(R.id.password_submit).performClick();
		assertTrue(Host.settle(() -> page.isFinishing() && toast("密码已修改")));
		assertEquals("newpass1", account().getString("password"));
		assertEquals("", login.getString("password", "x"));
	}

	@Test
	public void changeUsernameRenamesTheAccount() throws Exception {
		// An account already named "taken" makes the first rename fail with the name-in-use toast.
		server.accounts.put("Lother", new JSONObject().put("username", "taken").put("password", "p").put("loginString", "Lother"));
		ChangeUsernameActivity page = openAccountRow(home, 0, ChangeUsernameActivity.class);
		type(page, R.id.new_username, "taken");
		type(page, R.id.username_password, login.getString("password", ""));
		page.findViewById(R.id.username_submit).performClick();
		assertTrue(Host.settle(() -> toast("用户名已被使用")));
		assertFalse(page.isFinishing());

		// Only the name is retyped; the password field keeps its earlier text. The new name is
		// then written to both the server and the preferences.
		type(page, R.id.new_username, "小明");
		page.findViewById(R.id.username_submit).performClick();
		assertTrue(Host.settle(() -> page.isFinishing() && toast("用户名已修改")));
		assertEquals("小明", account().getString("username"));
		assertEquals("小明", login.getString("username", ""));
	}
}
