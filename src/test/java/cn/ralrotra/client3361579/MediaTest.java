/*
 * Exercises the action page of ActionID 801 built from server data: its picture, edit and check
 * rows, the counter and send button, a refused send, retry after a load error, and the picture
 * popup leading to the image viewer. next turns the last intent a screen started into a built
 * activity of the expected class, and MediaScreensTest reuses it. rows digs the row container out
 * of the page's ActionView and body reads the first text of a row, so the assertions depend on
 * that view nesting. Row counts come from the server and arrive after the page is built, which is
 * why each test waits for them.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.ralrotra.client3361579.view.ActionView;
import stub.AppServer;
import stub.Host;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CheckBoxItemView;
import unnamed.EditItemView;
import unnamed.ItemView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The action page and the image popup it opens, with the viewer behind it. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The activity the given one started last, created as Android would. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
		// getNextStartedActivity takes the intent off the queue, so a second call returns the one
		// after it; the class is checked because buildActivity would build the requested type
		// whatever the intent targeted.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The action page of ActionID 801, opened as a server action of type 80 is. */
	private static BaseActivity actionPage() {
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 80;
		item.actionId = 801;
		ActionDispatcher.dispatch(home, item, null);
		return next(home, BaseActivity.class);
	}

	private static ViewGroup rows(BaseActivity page) {
		// The cast fails if the page's first content child is not an ActionView.
		return (ViewGroup) ((ActionView) page.contentLayout.getChildAt(0)).getChildAt(0);
	}

	private static String body(ViewGroup rows, int i) {
		return ((TextView) ((ItemView) rows.getChildAt(i)).bodyLayout.getChildAt(0)).getText().toString();
	}

	private static AlertDialog shownAlert() throws Exception {
		// The ProgressDialog is excluded because it is itself an AlertDialog.
		assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
				&& ShadowDialog.getLatestDialog().isShowing()));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void actionPageSendsWhatIsWrittenWithItsBoxesThroughTheRowsButton() throws Exception {
		BaseActivity page = actionPage();
		ViewGroup rows = rows(page);
		// The seeded page has three rows: a picture row at 0, the edit row at 1, and a check row
		// at 2 whose box starts checked.
		assertTrue(Host.settle(() -> rows.getChildCount() == 3));
		EditItemView edit = (EditItemView) rows.getChildAt(1);
		assertEquals("发送", edit.button.getText().toString());
		assertTrue(((CheckBoxItemView) rows.getChildAt(2)).checkBox.isChecked());

		edit.input.setText("很好看");
		// The counter reads typed length over the 140 limit: three characters give "3/140".
		assertEquals("3/140", edit.counter.getText().toString());
		edit.button.performClick();
		// The send opens a new page whose single row echoes the text.
		BaseActivity sent = next(page, BaseActivity.class);
		assertTrue(Host.settle(() -> rows(sent).getChildCount() == 1));
		assertEquals("很好看", body(rows(sent), 0));

		// the server keeps it: the page lists it when opened again
		BaseActivity again = actionPage();
		// The server stored the text, so the reopened page has a fourth row holding it at index 3.
		assertTrue(Host.settle(() -> rows(again).getChildCount() == 4));
		assertEquals("很好看", body(rows(again), 3));
	}

	@Test
	public void theCounterStopsTheInputAt140AndTurnsRed() throws Exception {
		BaseActivity page = actionPage();
		assertTrue(Host.settle(() -> rows(page).getChildCount() == 3));
		EditItemView edit = (EditItemView) rows(page).getChildAt(1);
		assertEquals(page.getResources().getColor(R.color.counter_text), edit.counter.getCurrentTextColor());
		// 141 characters are offered; the input keeps only 140, and at the limit the counter turns
		// opaque red, 0xFFFF0000.
		edit.input.setText(new String(new char[141]).replace('\0', '字'));
		assertEquals(140, edit.input.getText().length());
		assertEquals("140/140", edit.counter.getText().toString());
		assertEquals(0xFFFF0000, edit.counter.getCurrentTextColor());
	}

	@Test
	public void aRefusedSendOffersTheServersActionsAndClose() throws Exception {
		BaseActivity page = actionPage();
		assertTrue(Host.settle(() -> rows(page).getChildCount() == 3));
		((EditItemView) rows(page).getChildAt(1)).button.performClick();
		BaseActivity refused = next(page, BaseActivity.class);

		AlertDialog dialog = shownAlert();
		CharSequence[] items = Shadows.shadowOf(dialog).getItems();
		assertEquals(2, items.length);
		assertEquals("重新填写", items[0].toString());
		Shadows.shadowOf(dialog).clickOnItem(0);
		Intent rewrite = Shadows.shadowOf(refused).getNextStartedActivity();
		// The first action restarts the same action page, 801; the second closes the refused
		// screen.
		assertEquals(801, ((ActionItem) rewrite.getSerializableExtra("ActionItem")).actionId);
		Shadows.shadowOf(dialog).clickOnItem(1);
		assertTrue(refused.isFinishing());
	}

	@Test
	public void aLoadErrorOffersRetryWhichLoadsOnceTheServerIsBack() throws Exception {
		// The port is kept so a new server can come up at the same address the app already uses;
		// with the server stopped, the page load fails and a retry dialog appears.
		int port = server.port();
		server.stop();
		BaseActivity page = actionPage();
		AlertDialog dialog = shownAlert();
		assertEquals(page.getString(R.string.retry), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

		// Assigning the field also lets tearDown stop this new server.
		server = new AppServer(port);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Host.settle(() -> rows(page).getChildCount() == 3));
	}

	@Test
	public void aTappedPictureShowsInThePopupWhoseButtonOpensTheViewer() throws Exception {
		BaseActivity page = actionPage();
		assertTrue(Host.settle(() -> rows(page).getChildCount() == 3));
		((ItemView) rows(page).getChildAt(0)).image.performClick();
		ImageViewDialogActivity popup = next(page, ImageViewDialogActivity.class);
		assertEquals("101", popup.getIntent().getStringExtra("SourceID"));
		android.widget.ImageView image = popup.findViewById(R.id.image);
		// the picture (96 pixels wide) in place of the "loading" one (64)
		assertTrue(Host.settle(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 96));

		// Close ends the popup and also starts the viewer, which loads the picture URL built from
		// that SourceID.
		popup.findViewById(R.id.close).performClick();
		assertTrue(popup.isFinishing());
		ImageViewerActivity viewer = next(popup, ImageViewerActivity.class);
		android.webkit.WebView web = viewer.findViewById(R.id.viewer_web);
		assertEquals(server.url() + "/image/Picture.png?SourceID=101", Shadows.shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void theViewerSavesThePictureGoesHomeAndHidesItsPanel() throws Exception {
		Intent intent = new Intent().putExtra("SourceID", "102");
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
		ViewGroup menu = viewer.findViewById(R.id.viewer_menu);
		android.view.View panel = viewer.findViewById(R.id.viewer_panel);
		// The menu holds two entries: 0 goes home and 1 saves the picture.
		assertEquals(2, menu.getChildCount());

		menu.getChildAt(1).performClick();
		// The saved file is named by hashing the viewer's image source, plus ".png", under the
		// external files directory; the save finishes later, so the test waits for the file.
		File saved = new File(viewer.getExternalFilesDir(null), unnamed.HashUtil.hash(ImageViewerActivity.getImageSource(viewer)) + ".png");
		assertTrue(Host.settle(saved::exists));

		menu.getChildAt(0).performClick();
		Intent home = Shadows.shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// The flags are compared exactly, so any extra flag on the home intent fails the test.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

		// Each tap on the web view toggles the panel; once shown again it hides on its own, within
		// the 7000 ms the test allows.
		viewer.findViewById(R.id.viewer_web).performClick();
		assertEquals(android.view.View.GONE, panel.getVisibility());
		viewer.findViewById(R.id.viewer_web).performClick();
		assertEquals(android.view.View.VISIBLE, panel.getVisibility());
		assertTrue(Host.settle(() -> panel.getVisibility() == android.view.View.GONE, 7000));
		viewer.findViewById(R.id.viewer_close).performClick();
		assertTrue(viewer.isFinishing());
	}
}
