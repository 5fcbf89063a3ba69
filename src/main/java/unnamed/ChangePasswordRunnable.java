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
			String s = owner.oldPasswordField.getText().toString();
			String s1 = owner.newPasswordField.getText().toString();
			ChangePasswordActivity changepasswordactivity = owner.owner.activity;
			String s2 = (new StringBuilder(String.valueOf(AppConfig.getBaseUrl(changepasswordactivity, "")))).append("/passport/UserPswEdit.").append(AppConfig.pageExtension).append("?OldPassWord=").append(URLEncoder.encode(s)).append("&NewPassWord=").append(URLEncoder.encode(s1)).append(AppConfig.getCommonParams(changepasswordactivity)).toString();
			ParsedResponse parsedresponse = new ParsedResponse(HttpClient.request(changepasswordactivity, s2, 0, false, true));
			String s3 = parsedresponse.status.message;
			ChangePasswordActivity.getHandler(owner.owner.activity).post(new ChangePasswordResultRunnable(this, s3));
			if(parsedresponse.status.success)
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
