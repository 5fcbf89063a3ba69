/*
 * Registers the device automatically. In the background it requests the UserRegAuto page and
 * parses the reply into a RegisterResult, whose status gives the success flag and the dialog
 * title. On the main thread, success stores the login string in AppConfig and saves the login
 * string, username and password to the "login" preferences. It then sets the registered flag,
 * calls main.onRegistered and counts down the shared latch; a parsed failure posts a
 * RegisterErrorRunnable instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.main;

public final class RegisterTask extends AsyncTask
{
	RegisterResult result;
	Context context;
	private String title;
	private boolean success = false;

	public RegisterTask(Context context)
	{
		this.context = context;
	}

	protected final Object doInBackground(Object[] params)
	{
		try
		{
			// Load RegInfo
			Context context = this.context;
			// The URL is the base URL plus "/passport/UserRegAuto.", the page extension,
			// "?DevName=" with the app_id string, and then the device parameters appended as they
			// are.
			String regUrl = AppConfig.getBaseUrl(context, "") + "/passport/UserRegAuto." + AppConfig.pageExtension + "?DevName=" + context.getString(R.string.app_id) + AppConfig.getDeviceParams(context);

			String response = HttpClient.getString(context, regUrl, 0, false, true);
			this.result = new RegisterResult(response);
			this.success = this.result.status.success;
			this.title = this.result.status.message;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		// An exception leaves success false; result stays null when the request or the parse
		// threw.
		return this.success;
	}

	protected final void onPostExecute(Object result)
	{
		if (this.success)
		{
			AppConfig.loginString = this.result.loginString;

			String password = this.result.password;

			// The dialog with username and password appears only when the shouldShowRegInfo
			// resource is empty; any other value skips it.
			if (this.context.getString(R.string.shouldShowRegInfo).equals(""))
			{
				new AlertDialog.Builder(this.context).setIcon(R.drawable.alert_dialog_icon).setTitle(this.title).setMessage(
						this.context.getString(R.string.CongratulationComplete)
								+ "：\n\n"
								+ this.context.getString(R.string.nicknameInReg)
								+ "："
								+ this.result.username
								+ this.context.getString(R.string.Long_line)
								+ "："
								+ password
								+ "\n\n"
								+ this.context.getString(R.string.persist)).show();
			}

			SharedPreferences settings = this.context.getSharedPreferences("login", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = settings.edit();
			ed.putString("loginstr", this.result.loginString);
			ed.putString("username", this.result.username);
			ed.putString("password", password);
			ed.commit();

			main.isRegistered = true;

			AppUtils.log("reg success");
			main.onRegistered(this.context);

			// Counted down only on success; the failure branch posts an error runnable instead.
			main.getLatch().countDown();

			AppUtils.logDebug("AppDebug", "latch.countDown()");
		}
		else if (this.result != null)
		{
			// A null result means the request failed before parsing, so that case takes neither
			// branch.
			main.getHandler().post(new RegisterErrorRunnable(this));
		}

		super.onPostExecute(result);
	}
}
