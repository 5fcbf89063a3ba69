package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stub.AppServer;
import stub.Host;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

	private AppServer server;
	private JSONObject account;
	private BaseActivity home;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		account = new JSONObject().put("username", "u1").put("loginString", "L1");
		server.accounts.put("L1", account);
		AppConfig.loginString = "L1";
		home = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The page the activity opened next, built as Android builds it. */
	private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		ShadowActivity shadow = Shadows.shadowOf(from);
		assertTrue(Host.settle(() -> shadow.peekNextStartedActivityForResult() != null));
		return Robolectric.buildActivity(type, shadow.getNextStartedActivityForResult().intent).setup().get();
	}

	private BaseActivity open(int type, String param) throws Exception {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		ActionDispatcher.dispatch(home, item, null);
		return next(home, BaseActivity.class);
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void cartShowsEachShopsEntriesAndTheTotalOfThoseChecked() throws Exception {
		BaseActivity cart = open(60, "");
		ListView list = cart.findViewById(R.id.cart_list);
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("鲜果铺", ((TextView) row(list, 0).findViewById(R.id.cart_group_name)).getText().toString());
		assertEquals("红富士苹果", ((TextView) row(list, 1).findViewById(R.id.item_name)).getText().toString());
		row(list, 1).findViewById(R.id.cart_item_check_box).performClick();
		assertEquals("79.80", text(cart, R.id.cart_total));
		row(list, 3).findViewById(R.id.cart_group_check).performClick();
		assertEquals("207.80", text(cart, R.id.cart_total));
		cart.findViewById(R.id.cart_check_all).performClick();
		assertEquals("257.70", text(cart, R.id.cart_total));
	}
}
