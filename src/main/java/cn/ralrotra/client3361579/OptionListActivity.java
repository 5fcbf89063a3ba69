/*
 * Options screen: it registers with MyApplication, reads whether it was opened from the user
 * centre and prepares a loading dialog. It then runs OptionsTask synchronously on the UI thread to
 * build the screen.
 */
package cn.ralrotra.client3361579;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import unnamed.OptionsTask;

/**
 * The options of the app: check for an update, the account (manage it, log out) unless the app
 * hides it, and the local settings.
 */
public class OptionListActivity extends Activity {

	/**
	 * Created along with the activity, so runnables posted to it run on the thread that
	 * constructed the activity.
	 */
	public Handler handler = new Handler();
	/** Opened from the user centre, which closes too once the user has logged out. */
	public boolean fromUserInfo;
	private ProgressDialog progressDialog;

	public static ProgressDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.options);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		// Not shown here; other code reaches it through getProgressDialog.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		// run() is called directly, not on a new thread, so the task finishes inside onCreate.
		new OptionsTask(this).run();
	}
}
