package cn.ralrotra.client3361579;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import cn.ralrotra.client3361579.view.CListView;
import stub.AppServer;
import stub.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContentListTest {

	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Starts the app and taps the content module's row; the page it opens. */
	private BaseActivity openContentModule() throws Exception {
		main home = (main) Host.launch();
		ListView list = home.findViewById(R.id.listView);
		assertTrue(Host.settle(() -> list.getChildCount() == 6));
		list.performItemClick(list.getChildAt(4), 4, 4);
		return next(home);
	}

	/** The page the activity opened for a result, built as Android would. */
	private static BaseActivity next(Activity activity) throws Exception {
		ShadowActivity shadow = Shadows.shadowOf(activity);
		assertTrue(Host.settle(() -> shadow.peekNextStartedActivityForResult() != null));
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(60234, started.requestCode);
		return Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
	}

	private static <T extends View> T content(BaseActivity page, Class<T> type) {
		View v = page.contentLayout.getChildAt(page.contentLayout.getChildCount() - 1);
		return type.cast(v);
	}

	@Test
	public void favouritesOpenFromTheHomeListAndPageOnScrolling() throws Exception {
		BaseActivity page = openContentModule();
		CListView favourites = content(page, CListView.class);
		assertEquals(20, CListView.getListAdapter(favourites).getCount());
		ListView rows = (ListView) CListView.getListLayout(favourites);
		rows.setSelection(19);
		assertTrue(Host.settle(() -> CListView.getListAdapter(favourites).getCount() == 22));
	}
}
