/*
 * Robolectric tests for the map, place-card and shake screens, run against a stub server started
 * fresh for each test. Every screen but the card is reached by `open`, which sends an `ActionItem`
 * through `ActionDispatcher` from a bare home activity and rebuilds the screen from the intent the
 * dispatcher started. Map checks read pin positions back through the map's own projection, so they
 * hold for any view size. Location fixes and accelerometer readings go in through Robolectric
 * shadows, and each waiting assertion depends on `Host.settle` reporting that its condition came
 * to hold.
 */
package cn.ralrotra.client3361579;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import cn.ralrotra.client3361579.view.CListGMapView;
import stub.AppServer;
import stub.Host;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.MapItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AroundMapsTest {

	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The page the dispatcher opens for an action of this type, as the screen it starts. */
	private static <T extends BaseActivity> T open(Class<T> screen, int type) {
		// The dispatcher needs a live activity to start from, so a throwaway `BaseActivity` is
		// built and set up first.
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = type;
		ActionDispatcher.dispatch(home, item, null);
		// The dispatcher starts the screen for result, so the intent is read from the for-result
		// queue; the plain queue would not hold it.
		Intent intent = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Building the screen from the dispatcher's own intent hands it whatever extras the
		// dispatcher added.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static LocationManager locationManager() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Down and up go to the same point 50 ms apart, so the map sees one short tap rather than a
	 * drag.
	 */
	private static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void listItemsArePinsOnTheMapASecondTapOpensThePlaceCardAndTheMapFollowsMyLocation() throws Exception {
		BaseActivity page = open(BaseActivity.class, 31);
		MapView map = page.findViewById(R.id.map_view);
		// Pixel positions are read only after the map has its two overlays and one child view, so
		// the projection reflects the finished map.
		assertTrue(Host.settle(() -> map.getOverlays().size() == 2 && map.getChildCount() == 1));
		JSONObject first = AppServer.load("around.json").getJSONArray("shops").getJSONObject(0);
		// Coordinates become microdegrees by multiplying by 1e6 and truncating, e.g. a latitude of
		// 31.25 gives 31250000.
		Point pin = map.getProjection().toPixels(
				new GeoPoint((int) (first.getDouble("latitude") * 1e6), (int) (first.getDouble("longitude") * 1e6)), null);

		// The tap lands 8 px above the projected point. The second tap uses the same offset, so
		// both taps hit the same pin.
		tap(map, pin.x, pin.y - 8);
		TextView title = page.findViewById(R.id.cityTitle);
		assertEquals(View.VISIBLE, title.getVisibility());
		assertEquals(first.getString("name"), title.getText().toString());
		// A second tap on a pin that is already selected opens the card instead of only showing
		// the title again.
		tap(map, pin.x, pin.y - 8);
		Intent card = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		// The card receives the place as a serialized `MapItem` under "mapitem", and its address
		// must match the fixture's first shop.
		assertEquals(first.getString("address"), ((MapItem) card.getSerializableExtra("mapitem")).address);

		View button = page.findViewById(R.id.map_location);
		button.performClick();
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.25);
		fix.setLongitude(121.5);
		fix.setTime(System.currentTimeMillis());
		// The fix arrives after the location button is pressed, so it is the button's listening
		// that moves the map.
		Shadows.shadowOf(locationManager()).simulateLocation(fix);
		// The view's centre is its size halved and rounded, e.g. 480 x 800 gives (240, 400).
		Point centre = new Point(Math.round(map.getWidth() / 2f), Math.round(map.getHeight() / 2f));
		// The fix of 31.25, 121.5 becomes GeoPoint 31250000, 121500000. The map has followed the
		// fix once that point projects onto the centre.
		assertTrue(Host.settle(() -> centre.equals(map.getProjection().toPixels(new GeoPoint(31250000, 121500000), null))));
		assertEquals(R.drawable.location_on, Shadows.shadowOf(button.getBackground()).getCreatedFromResId());
	}

	@Test
	public void anItemWithoutAPlaceGetsNoPinAndTheMapCentresOnTheNextWhoseTitleAndCardItsPinShows() throws Exception {
		JSONArray shops = AppServer.load("around.json").getJSONArray("shops");
		// the first of three items has no place
		server.route("/content/WsMapItems.json", params -> {
			// Builds three items from the fixture's first three shops. Coordinates go in as
			// strings, and item 0 gets empty strings so it has no usable place.
			JSONArray items = new JSONArray();
			for (int i = 0; i < 3; i++) {
				JSONObject shop = shops.getJSONObject(i);
				JSONObject place = new JSONObject().put("latitude", i == 0 ? "" : String.valueOf(shop.getDouble("latitude")))
						.put("longitude", i == 0 ? "" : String.valueOf(shop.getDouble("longitude"))).put("title", shop.getString("name"))
						.put("address", shop.getString("address"));
				// Each item has a single default action of type 16, so tapping an item in the list
				// has something to run.
				items.put(new JSONObject().put("title", shop.getString("name")).put("info", new JSONObject().put("mapItem", place))
						.put("actions", new JSONArray().put(new JSONObject().put("type", 16).put("isDefault", true))));
			}
			// The items are returned under "bannerItems" next to a successful answer with an empty
			// message.
			return AppServer.answer(true, "").put("bannerItems", items);
		});
		BaseActivity page = open(BaseActivity.class, 31);
		MapView map = page.findViewById(R.id.map_view);
		assertTrue(Host.settle(() -> map.getOverlays().size() == 2 && map.getChildCount() == 1));
		JSONObject second = shops.getJSONObject(1);
		Point pin = map.getProjection().toPixels(
				new GeoPoint((int) (second.getDouble("latitude") * 1e6), (int) (second.getDouble("longitude") * 1e6)), null);
		// With item 0 placeless, the map is expected to centre on the second shop's pin, not on
		// the first item or on some default.
		assertEquals(new Point(Math.round(map.getWidth() / 2f), Math.round(map.getHeight() / 2f)), pin);

		// The title and the card show the second shop, so pins keep the order of items that do
		// have a place.
		tap(map, pin.x, pin.y - 8);
		assertEquals(second.getString("name"), ((TextView) page.findViewById(R.id.cityTitle)).getText().toString());
		tap(map, pin.x, pin.y - 8);
		Intent card = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(second.getString("address"), ((MapItem) card.getSerializableExtra("mapitem")).address);
	}

	@Test
	public void myLocationOnTheGoogleMapBeforeAnyFixSwitchesLocatingOn() throws Exception {
		// Only the network provider is enabled and no fix is ever sent, so pressing the button
		// must start locating without sending the user anywhere.
		Shadows.shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		CListGMapView map = open(CListGMapView.class, 32);
		View button = map.findViewById(R.id.gmap_location);
		// Anything started while the screen opened is cleared, so the later null check sees only
		// what the click started.
		Shadows.shadowOf(map).clearNextStartedActivities();

		button.performClick();
		// `CListGMapView.isLocating` is polled because locating may turn on after the click
		// returns.
		assertTrue(Host.settle(() -> CListGMapView.isLocating(map)));
		assertEquals(R.drawable.location_on, Shadows.shadowOf(button.getBackground()).getCreatedFromResId());
		assertNull(Shadows.shadowOf(map).getNextStartedActivity());
	}

	@Test
	public void myLocationOnTheGoogleMapSendsTheUserToTheSettingsWhenLocationIsOff() throws Exception {
		// Both providers are switched off, so there is no source of location at all.
		Shadows.shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		Shadows.shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		CListGMapView map = open(CListGMapView.class, 32);
		View button = map.findViewById(R.id.gmap_location);

		button.performClick();
		assertTrue(Host.settle(() -> CListGMapView.isLocating(map)));
		// With locating on but no provider, the screen opens the system's location source
		// settings.
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", Shadows.shadowOf(map).getNextStartedActivity().getAction());
		assertEquals(R.drawable.location_on, Shadows.shadowOf(button.getBackground()).getCreatedFromResId());

		// A second press while locating is on turns it off, and the button's background goes back
		// to `location_off`.
		button.performClick();
		assertTrue(Host.settle(() -> !CListGMapView.isLocating(map)));
		assertEquals(R.drawable.location_off, Shadows.shadowOf(button.getBackground()).getCreatedFromResId());
	}

	@Test
	public void thePlaceCardShowsThePlaceAndItsPhoneOpensTheDialer() throws Exception {
		// The image URL points at the stub server's icon, so the card's picture loads over the
		// same server as the rest of the test.
		MapItem place = new MapItem(new JSONObject().put("name", "老街茶馆").put("address", "上海市黄浦区示例路10号")
				.put("description", "欢迎光临").put("phone", "021-61000000").put("imageUrl", server.url() + "/icons/shop.png"));
		// The card is built straight from an intent carrying "isExtends" and the place, without
		// going through the dispatcher.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapCardActivity.class).putExtra("isExtends", true).putExtra("mapitem", place);
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();

		// The place's name appears twice: in the title bar and in the card body.
		assertEquals("老街茶馆", card.titleText.getText().toString());
		assertEquals("老街茶馆", ((TextView) card.findViewById(R.id.item_name)).getText().toString());
		assertEquals("上海市黄浦区示例路10号", ((TextView) card.findViewById(R.id.map_card_address)).getText().toString());
		assertEquals("欢迎光临", ((TextView) card.findViewById(R.id.map_card_desc)).getText().toString());
		// The picture arrives asynchronously, so the test waits until the image view has a
		// drawable.
		assertTrue(Host.settle(() -> ((android.widget.ImageView) card.findViewById(R.id.map_card_image)).getDrawable() != null));

		// A tap on the phone row opens the dialer with the number as a tel: URI; `ACTION_DIAL`
		// only fills in the number and does not call.
		card.findViewById(R.id.map_card_phone_row).performClick();
		Intent dial = Shadows.shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-61000000", dial.getDataString());
	}

	private static void shake(BaseActivity page) throws Exception {
		// Shakes go through the shadow sensor manager, which hands each event to every registered
		// listener.
		ShadowSensorManager sensors = Shadows.shadowOf((SensorManager) page.getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = sensors.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
		// The first reading is gravity alone along z. The second, 120 ms later, is a large jump on
		// all three axes.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, 0, 9.8f }).build());
		// The pause puts real time between the two readings, so they do not carry the same
		// timestamp.
		Thread.sleep(120);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 25, 20, 30 }).build());
	}

	@Test
	public void aShakeShowsTheServersItemAndATapRunsItsFirstAction() throws Exception {
		// The accelerometer is added before the screen opens, so it already exists when the page
		// looks for one.
		Shadows.shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		BaseActivity page = open(BaseActivity.class, 33);
		View item = page.findViewById(R.id.shake_item);
		// Before any shake, the item view is hidden.
		assertEquals(View.GONE, item.getVisibility());

		shake(page);
		assertTrue(Host.settle(() -> item.getVisibility() == View.VISIBLE));
		String title = ((TextView) page.findViewById(R.id.shake_item_title)).getText().toString();
		// The server picks one of the fixture's "shake" entries, so the test finds the entry whose
		// title the screen shows. If no title matched, `drawn` would stay null and the last
		// assertion would throw.
		JSONObject drawn = null;
		for (int i = 0; i < AppServer.load("around.json").getJSONArray("shake").length(); i++)
			if (AppServer.load("around.json").getJSONArray("shake").getJSONObject(i).getString("title").equals(title))
				drawn = AppServer.load("around.json").getJSONArray("shake").getJSONObject(i);
		item.performClick();
		// Tapping the item dispatches its first action, which starts a screen for result with the
		// `ActionItem` attached as an extra.
		Intent next = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(drawn.getJSONArray("actions").getJSONObject(0).getInt("type"), ((ActionItem) next.getSerializableExtra("ActionItem")).type);
	}

	@Test
	public void aShakeTheServerCannotAnswerOffersOnlyToFinish() throws Exception {
		Shadows.shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
				.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		BaseActivity page = open(BaseActivity.class, 33);
		// The server stops after the page has opened, so only the shake's own request fails.
		server.stop();

		shake(page);
		assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The failure dialog hides its positive button and labels the negative one with the finish
		// string.
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		assertEquals(page.getString(R.string.finish), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Pressing finish ends the page, and no shake item is shown.
		assertTrue(Host.settle(page::isFinishing));
		// Checked as "not visible" rather than `GONE`, so `INVISIBLE` also passes.
		assertFalse(page.findViewById(R.id.shake_item).getVisibility() == View.VISIBLE);
	}
}
