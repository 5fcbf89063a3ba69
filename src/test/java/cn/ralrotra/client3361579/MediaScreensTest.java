/*
 * Checks the album, share, media player, file list and pay list screens, each built straight from
 * an intent or through ActionDispatcher. setUp starts the stub server, stores an account under the
 * key L1 and sets AppConfig.loginString to that same value, so the pay requests go out with that
 * login. PaylistPayer.resultStatus is static and controls what the payer answers; setUp resets it
 * to "4000" for every test, and one test raises it to "9000". Static getters on the activity
 * classes hand the tests their views and the player.
 */
package cn.ralrotra.client3361579;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import stub.AppServer;
import stub.Host;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.PaylistPayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Album, share, player, file list and the pay list. */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = Host.startServer();
		server.accounts.put("L1", new JSONObject().put("loginString", "L1"));
		AppConfig.loginString = "L1";
		// Static state outlives a test, so it is reset here; otherwise the "9000" set by
		// aPaidOrderClosesTheListWithItsResult could leak into later tests.
		PaylistPayer.resultStatus = "4000";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void albumSwipesThroughThePicturesWithTheirNumber() throws Exception {
		// The page label is the 1-based position over the count: it starts at "1/3", and selecting
		// index 2 makes it "3/3" once the selection change is handled.
		String[] pictures = { server.url() + "/icons/photo1.png", server.url() + "/icons/photo2.png", server.url() + "/icons/photo3.png" };
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent().putExtra("isExtends", true).putExtra("piclist", pictures))
				.setup().get();
		Gallery gallery = AlbumActivity.getGallery(album);
		assertEquals(3, gallery.getCount());
		assertEquals("1/3", AlbumActivity.getPageLabel(album).getText().toString());
		gallery.setSelection(2);
		assertTrue(Host.settle(() -> "3/3".equals(AlbumActivity.getPageLabel(album).getText().toString())));
	}

	@Test
	public void albumShowsAPageForAPictureWithoutAddress() throws Exception {
		// An empty address still counts as a page, so selecting index 1 of two gives "2/2".
		String[] pictures = { server.url() + "/icons/photo1.png", "" };
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent().putExtra("isExtends", true).putExtra("piclist", pictures))
				.setup().get();
		AlbumActivity.getGallery(album).setSelection(1);
		assertTrue(Host.settle(() -> "2/2".equals(AlbumActivity.getPageLabel(album).getText().toString())));
	}

	@Test
	public void shareSendsTitleDescriptionPictureAndLinkThroughAndroidsShare() throws Exception {
		ActionItem item = new ActionItem();
		item.url = "http://example.invalid/item/7";
		// The subject is the title alone, while the text joins title, description, picture URL and
		// item URL with newlines, in that order.
		Intent intent = new Intent().putExtra("ActionItem", item).putExtra("Title", "春季新品").putExtra("ImageURL", "http://example.invalid/7.png")
				.putExtra("Description", "好看");
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		Intent chooser = Shadows.shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("春季新品", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("春季新品\n好看\nhttp://example.invalid/7.png\nhttp://example.invalid/item/7", send.getStringExtra(Intent.EXTRA_TEXT));
		// The share screen only starts the chooser and then finishes.
		assertTrue(share.isFinishing());
	}

	@Test
	public void playerPlaysShowsTheTimePausesSeeksAndCloses() throws Exception {
		Uri film = Uri.parse(server.url() + "/media/film.mp4");
		// Registers a 120000 ms (2:00) duration with no preparation delay for this data source, so
		// ShadowMediaPlayer can prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), film), new ShadowMediaPlayer.MediaInfo(120000, 0));
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, new Intent(Intent.ACTION_VIEW, film)).setup().get();
		TextView time = MediaPlayerActivity.getTimeText(player);
		assertTrue(Host.settle(() -> MediaPlayerActivity.getPlayer(player).isPlaying()));
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
		assertEquals(View.VISIBLE, time.getVisibility());
		// The time reads "elapsed / total" in mm:ss; the pattern accepts 1 to 9 seconds elapsed
		// against 02:00.
		assertTrue(Host.settle(() -> time.getText().toString().matches("00:0[1-9] / 02:00")));

		SeekBar bar = MediaPlayerActivity.getProgressBar(player);
		bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		// The player seeks to duration times progress over 100; if the bar moves to 5, that is
		// 120000 * 5 / 100 = 6000 ms, and 1000 ms of slack allows any position from 5000 up.
		assertTrue(MediaPlayerActivity.getPlayer(player).getCurrentPosition() >= 120000 * bar.getProgress() / 100 - 1000);

		MediaPlayerActivity.getPlayButton(player).performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		// Pausing swaps the button image for media_play; a second click resumes.
		assertEquals(R.drawable.media_play, Shadows.shadowOf(MediaPlayerActivity.getPlayButton(player).getDrawable()).getCreatedFromResId());
		MediaPlayerActivity.getPlayButton(player).performClick();
		assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());

		player.findViewById(R.id.player_close).performClick();
		assertTrue(player.isFinishing());
		// 61000 ms is 61 s, one minute and one second, so "01:01".
		assertEquals("mm:ss of 61 s", "01:01", MediaPlayerActivity.formatTime(61000));
	}

	@Test
	public void fileListBrowsesFoldersWithThePathAsTitle() throws Exception {
		// Robolectric gives a writable external storage directory; the folders made here are what
		// the list shows.
		File root = Environment.getExternalStorageDirectory();
		new File(root, "music/songs").mkdirs();
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class).setup().get();
		ListView list = files.listView;
		assertEquals(root.getPath(), files.titleText.getText().toString());
		int music = FileListActivity.getEntries(files).indexOf(new File(root, "music").getPath());
		// Entry 0 leads up a level, since clicking it returns to root below, so music must come
		// after it.
		assertTrue(music > 0);

		Shadows.shadowOf(list).performItemClick(music);
		assertEquals(new File(root, "music").getPath(), files.titleText.getText().toString());
		// Inside music, songs sits at index 1, right after the up entry.
		assertEquals(new File(root, "music/songs").getPath(), FileListActivity.getEntries(files).get(1));
		Shadows.shadowOf(list).performItemClick(0);
		assertEquals(root.getPath(), files.titleText.getText().toString());
	}

	/** The pay list for one of the account's seeded orders: 106 unpaid, 105 sent. */
	private static PaylistActivity payList(String trade) {
		BaseActivity order = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem pay = new ActionItem();
		// payTypeList "1,2" gives the list its two pay rows, which the tests below click by
		// position.
		pay.type = 81;
		pay.sourceId = trade;
		pay.payTypeList = "1,2";
		ActionDispatcher.dispatch(order, pay, null);
		// The started PaylistActivity is built through MediaTest.next, which also checks its
		// class.
		return MediaTest.next(order, PaylistActivity.class);
	}

	private static AlertDialog shownAlert() throws Exception {
		// ProgressDialog extends AlertDialog, so it is excluded explicitly to skip the waiting
		// dialog and get the answer dialog.
		assertTrue(Host.settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) && ShadowDialog.getLatestDialog().isShowing()));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void alipayAnswersUnpaidAndTheListStaysOpen() throws Exception {
		PaylistActivity pay = payList("106");
		ListView list = (ListView) pay.contentLayout.getChildAt(0);
		assertEquals(2, list.getCount());
		assertEquals("支付宝", list.getItemAtPosition(0));
		// Row 0 goes through PaylistPayer, whose "4000" answer from setUp produces the
		// alpay_error_4000 message while the list stays open.
		Shadows.shadowOf(list).performItemClick(0);
		AlertDialog dialog = shownAlert();
		assertEquals(pay.getString(R.string.alpay_error_4000), Shadows.shadowOf(dialog).getMessage().toString());
		assertFalse(pay.isFinishing());
	}

	@Test
	public void aPaidOrderClosesTheListWithItsResult() throws Exception {
		PaylistPayer.resultStatus = "9000";
		PaylistActivity pay = payList("106");
		Shadows.shadowOf((ListView) pay.contentLayout.getChildAt(0)).performItemClick(0);
		assertTrue(Host.settle(pay::isFinishing));
		// With "9000" the list finishes on its own, reporting result code 2.
		assertEquals(2, Shadows.shadowOf(pay).getResultCode());
	}

	@Test
	public void unionPayWithoutItsPluginAsksToInstallIt() throws Exception {
		PaylistActivity pay = payList("106");
		Shadows.shadowOf((ListView) pay.contentLayout.getChildAt(0)).performItemClick(1);
		AlertDialog dialog = shownAlert();
		assertEquals(pay.getString(R.string.paylistDialogContent), Shadows.shadowOf(dialog).getMessage().toString());
		// The negative button only closes the dialog; the pay list stays open.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(Host.settle(() -> !dialog.isShowing()));
		assertFalse(pay.isFinishing());
	}

	@Test
	public void anOrderTheServerCannotGiveEndsTheWaitWithAMessage() throws Exception {
		PaylistActivity pay = payList("105");
		Shadows.shadowOf((ListView) pay.contentLayout.getChildAt(0)).performItemClick(0);
		// The waiting dialog shows as soon as the row is clicked, before any answer for order 105
		// arrives.
		Dialog waiting = ShadowDialog.getLatestDialog();
		assertTrue(waiting.isShowing());
		assertTrue(Host.settle(() -> !waiting.isShowing()));
		// When the server gives nothing for order 105, the wait ends and a paylistTryLater toast
		// is shown.
		assertEquals(pay.getString(R.string.paylistTryLater), ShadowToast.getTextOfLatestToast());
	}
}
