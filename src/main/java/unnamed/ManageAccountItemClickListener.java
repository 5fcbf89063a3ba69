/*
 * Opens one of four account screens for the tapped list row, marking every launch with
 * isExtends=true. The positions match the order of the strings in ManageAccountLayout's adapter: 0
 * change username, 1 change password, 2 switch account (login), 3 user center.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3361579.ChangePasswordActivity;
import cn.ralrotra.client3361579.ChangeUsernameActivity;
import cn.ralrotra.client3361579.LoginActivity;
import cn.ralrotra.client3361579.ManageAccountActivity;
import cn.ralrotra.client3361579.UserInfoActivity;

final class ManageAccountItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	private ManageAccountLayout owner;

	ManageAccountItemClickListener(ManageAccountLayout manageaccountlayout, ManageAccountActivity manageaccountactivity)
	{
		owner = manageaccountlayout;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		Intent intent = new Intent();
		// Reordering the adapter strings in ManageAccountLayout needs the same change to these
		// cases.
		switch(i)
		{
		default:
			break;

		case 0:
			intent.setClass(owner.activity, ChangeUsernameActivity.class);
			break;

		case 1:
			intent.setClass(owner.activity, ChangePasswordActivity.class);
			break;

		case 2:
			intent.setClass(owner.activity, LoginActivity.class);
			break;

		case 3:
			intent.setClass(owner.activity, UserInfoActivity.class);
			break;
		}
		// Every target screen receives isExtends=true.
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
