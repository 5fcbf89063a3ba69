/*
 * Hides the menu and returns to the main activity. Clear-top with single-top reuses a running main
 * instance and drops the activities above it, so no new copy is stacked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.main;

final class HomeClickListener2 implements View.OnClickListener {
	private MenuAdapter adapter;

	HomeClickListener2(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		this.adapter.menuBar.hideMenu();
		Intent intent = new Intent(this.adapter.activity, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.activity.startActivity(intent);
	}
}
