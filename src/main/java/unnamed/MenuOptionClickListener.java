/*
 * Click handler that closes the menu and starts OptionListActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.MyApplication;
import cn.ralrotra.client3361579.OptionListActivity;

/**
 * The options entry of the page menu: the options screen, as the home list's "more" row opens it.
 */
final class MenuOptionClickListener implements View.OnClickListener
{
	private MenuAdapter adapter;

	MenuOptionClickListener(MenuAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		this.adapter.menuBar.hideMenu();
		Intent intent = new Intent(this.adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		// HideAccount carries the app-wide setting, and OptionsTask reads it to leave out the
		// account and log out rows.
		intent.putExtra("HideAccount", MyApplication.content.hideAccount);
		this.adapter.activity.startActivity(intent);
	}
}
