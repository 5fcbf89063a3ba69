/*
 * Runs on the worker thread that ChangeUsernameClickListener starts: builds the UserNameEdit
 * request, parses the JSON answer into a ParsedResponse and posts its message through the
 * activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3361579.ChangeUsernameActivity;
import cn.ralrotra.client3361579.R;

import java.net.URLEncoder;

/**
 * Changes the user name on the server; on success the stored name follows and the page closes.
 * The server's message, or that the request failed, is shown either way.
 */
final class ChangeUsernameRunnable implements Runnable
{
	private final ChangeUsernameClickListener owner;

	ChangeUsernameRunnable(ChangeUsernameClickListener listener)
	{
		owner = listener;
	}

	public final void run()
	{
		ChangeUsernameActivity activity = owner.owner.activity;

		try
		{
			// Only the name is trimmed; the password is sent exactly as typed.
			String username = owner.usernameField.getText().toString().trim();
			// Both values are URL-encoded as UTF-8, so spaces and symbols in them survive the
			// query string.
			String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.pageExtension + "?UserName="
					+ URLEncoder.encode(username, "UTF-8") + "&PassWord=" + URLEncoder.encode(owner.passwordField.getText().toString(), "UTF-8")
					+ AppConfig.getCommonParams(activity);
			ParsedResponse response = new ParsedResponse(HttpClient.request(activity, url, 0, false, true));
			// Posted before success is checked, so the server's message shows on failed replies
			// too.
			ChangeUsernameActivity.getHandler(activity).post(new ChangeUsernameResultRunnable(activity, response.status.message));

			if (response.status.success)
			{
				// Written only after the server reports success, so the saved name matches the
				// server's.
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("username", username);
				editor.commit();
				activity.finish();
			}
		}
		catch (Exception e)
		{
			AppUtils.log("ChangeUsernameRunnable", String.valueOf(e));
			// Any exception, from encoding, the request or parsing, ends here and the load_failed
			// text is shown instead.
			ChangeUsernameActivity.getHandler(activity).post(new ChangeUsernameResultRunnable(activity, activity.getString(R.string.load_failed)));
		}
	}
}
