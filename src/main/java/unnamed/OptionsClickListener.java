/*
 * Click handler of the adapter's "more" row: opens OptionListActivity with isExtends set to true
 * and the content's hideAccount flag passed as HideAccount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.OptionListActivity;
import cn.ralrotra.client3361579.main;

final class OptionsClickListener implements View.OnClickListener
{
	private ItemAdapter owner;

	OptionsClickListener(ItemAdapter adapter)
	{
		this.owner = adapter;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.owner.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount", main.getContent(this.owner.activity).hideAccount);
		this.owner.activity.startActivity(intent);
	}
}
