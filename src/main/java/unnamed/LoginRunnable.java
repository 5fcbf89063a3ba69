/*
 * Performs the login request on a background thread. It builds a UserLogin URL with URL-encoded u
 * and p values plus the common parameters, sends it and parses a LoginResponse. On success it
 * saves the login string and username and clears the stored password. It then returns RESULT_OK
 * and finishes. A failed status or any exception posts a LoginErrorRunnable to the activity's
 * handler instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3361579.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable
	implements Runnable
{

	final LoginClickListener owner;
	private String password;
	private String username;

	LoginRunnable(LoginClickListener loginclicklistener, String username, String password)
	{
		owner = loginclicklistener;
		this.username = username;
		this.password = password;
	}

	public final void run()
	{
		try
		{
			LoginActivity loginactivity = owner.owner.activity;
			String url = (new StringBuilder(String.valueOf(AppConfig.getBaseUrl(loginactivity, "")))).append("/passport/UserLogin.").append(AppConfig.pageExtension).append("?u=").append(URLEncoder.encode(username)).append("&p=").append(URLEncoder.encode(password)).append(AppConfig.getCommonParams(loginactivity)).toString();
			LoginResponse loginresponse = new LoginResponse(HttpClient.request(loginactivity, url, 0, false, true));
			if(loginresponse.status.success)
			{
				// AppConfig.loginString is updated as well as the preferences, so code in this
				// process sees the new login right away.
				AppConfig.loginString = loginresponse.loginString;
				SharedPreferences.Editor editor = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", loginresponse.loginString);
				editor.putString("username", username);
				editor.putString("password", "");
				editor.commit();
				// The result is set before finish so the calling activity receives RESULT_OK.
				owner.owner.activity.setResult(Activity.RESULT_OK);
				owner.owner.activity.finish();
				return;
			}
			LoginActivity.getHandler(owner.owner.activity).post(new LoginErrorRunnable(this, loginresponse));
		}
		catch(Exception exception)
		{
			LoginActivity.getHandler(owner.owner.activity).post(new LoginErrorRunnable(this, exception));
		}
	}
}
