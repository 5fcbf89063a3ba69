/*
 * Builds the account management screen. It inflates manage_account, stores the list on the
 * activity and fills it with four one-line rows. Tapping a row is handled by
 * ManageAccountItemClickListener, and the header title is set.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.ManageAccountActivity;
import cn.ralrotra.client3361579.R;

public final class ManageAccountLayout extends RelativeLayout
{

	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity manageaccountactivity, Context context)
	{
		super(context);
		activity = manageaccountactivity;
		inflate(context, R.layout.manage_account, this);
		manageaccountactivity.listView = (ListView)findViewById(R.id.account_list);
		manageaccountactivity.listView.setDividerHeight(1);
		// The row order here defines the positions that ManageAccountItemClickListener switches
		// on, so both must change together.
		manageaccountactivity.listView.setAdapter(new ArrayAdapter(manageaccountactivity, android.R.layout.simple_list_item_1, new String[] {
			manageaccountactivity.getString(R.string.change_username), manageaccountactivity.getString(R.string.change_password), manageaccountactivity.getString(R.string.switch_account), manageaccountactivity.getString(R.string.user_center)
		}));
		manageaccountactivity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, manageaccountactivity));
		manageaccountactivity.setHeaderTitle(getResources().getString(R.string.manage_account), null);
	}
}
