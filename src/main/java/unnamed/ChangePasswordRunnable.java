/*
 * Runs on a background thread. It reads both password fields, builds a UserPswEdit request with
 * URL-encoded values plus the common parameters, sends it through HttpClient and parses the reply.
 * The server message is posted to the activity's handler for display. On success the saved
 * password in the "login" preferences is cleared and the activity is finished. Any exception is
 * posted to the handler as a ChangePasswordErrorRunnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3361579.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable
	implements Runnable
{

	final ChangePasswordClickListener owner;

	ChangePasswordRunnable(ChangePasswordClickListener changepasswordclicklistener)
	{
		owner = changepasswordclicklistener;
	}

	public final void run()
	{
		try
		{
			String oldPassword = owner.oldPasswordField.getText().toString();
			String newPassword = owner.newPasswordField.getText().toString();
			ChangePasswordActivity activity = owner.owner.activity;
			String url = (new StringBuilder(String.valueOf(AppConfig.getBaseUrl(activity, "")))).append("/passport/UserPswEdit.").append(AppConfig.pageExtension).append("?OldPassWord=").append(URLEncoder.encode(oldPassword)).append("&NewPassWord=").append(URLEncoder.encode(newPassword)).append(AppConfig.getCommonParams(activity)).toString();
			ParsedResponse response = new ParsedResponse(HttpClient.request(activity, url, 0, false, true));
			String message = response.status.message;
			// The message is posted before the success check, so the user sees the server's text
			// for failures as well as success.
			ChangePasswordActivity.getHandler(owner.owner.activity).post(new ChangePasswordResultRunnable(this, message));
			if(response.status.success)
			{
				SharedPreferences.Editor editor = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("password", "");
				editor.commit();
				owner.owner.activity.finish();
				return;
			}
		}
		catch(Exception exception)
		{
			ChangePasswordActivity.getHandler(owner.owner.activity).post(new ChangePasswordErrorRunnable(this, exception));
		}
	}
}
