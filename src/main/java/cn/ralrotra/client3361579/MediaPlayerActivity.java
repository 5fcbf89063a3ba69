/*
 * Plays the URI in the intent's data with a MediaPlayer that prepares in the background, while the
 * listeners and the prepared callback work on the player and views through the static getters.
 * Video is drawn on a SurfaceView whose holder reports back to this class. The single-thread
 * scheduler and the handler are shared with those helpers, and onDestroy stops the scheduler and
 * then releases the player.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.FinishClickListener;
import unnamed.MediaPreparedListener;
import unnamed.PlayToggleListener;
import unnamed.SeekBarProgressListener;

/**
 * Plays the media that the intent's data names, with play/pause, a seek bar and the time played.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {

	/**
	 * Created in onCreate and released only in onDestroy.
	 */
	private MediaPlayer player;
	private ImageButton playButton;
	private View loadingView;
	private TextView timeText;
	private TextView titleText;
	private SeekBar progressBar;
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private Handler handler = new Handler();

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ImageButton getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	/** "mm:ss" of a time in milliseconds. */
	public static String formatTime(int millis) {
		// Minutes are not wrapped at 60, so 3,723,000 ms gives 62:03; the seconds are the
		// remainder, 3723 % 60 = 3.
		return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.media_player);
		playButton = (ImageButton) findViewById(R.id.player_play);
		loadingView = findViewById(R.id.player_loading);
		timeText = (TextView) findViewById(R.id.player_time);
		titleText = (TextView) findViewById(R.id.player_title);
		progressBar = (SeekBar) findViewById(R.id.player_seek);
		playButton.setOnClickListener(new PlayToggleListener(this));
		progressBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
		findViewById(R.id.player_close).setOnClickListener(new FinishClickListener(this));
		((SurfaceView) findViewById(R.id.player_surface)).getHolder().addCallback(this);

		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			// prepareAsync returns at once and MediaPreparedListener is called when the player is
			// ready, so nothing here waits on loading.
			player.setDataSource(this, getIntent().getData());
			player.prepareAsync();
		} catch (Exception e) {
			// A bad or missing URI shows the exception's message, or the text "null" when it has
			// none, and closes the screen.
			Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
			finish();
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Video frames appear only once the player has this holder.
		player.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	protected void onDestroy() {
		// Queued scheduler tasks are cancelled before the player is released, so none of them runs
		// against a released player.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}
}
