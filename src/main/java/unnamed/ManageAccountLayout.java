package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3361579.ManageAccountActivity;

public final class ManageAccountLayout extends RelativeLayout
{

	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity manageaccountactivity, Context context)
	{
		super(context);
		activity = manageaccountactivity;
		inflate(context, 2130903147, this);
		manageaccountactivity.listView = (ListView)findViewById(2131362149);
		manageaccountactivity.listView.setDividerHeight(1);
		manageaccountactivity.listView.setAdapter(new ArrayAdapter(manageaccountactivity, android.R.layout.simple_list_item_1, new String[] {
			manageaccountactivity.getString(2131165349), manageaccountactivity.getString(2131165249), manageaccountactivity.getString(2131165351), manageaccountactivity.getString(2131165352)
		}));
		manageaccountactivity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, manageaccountactivity));
		manageaccountactivity.setHeaderTitle(getResources().getString(2131165283), null);
	}
}
