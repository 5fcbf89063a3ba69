/*
 * Returns to the main activity. CLEAR_TOP with SINGLE_TOP reuses an existing main instance and
 * closes the activities above it instead of stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.main;

final class HomeClickListener implements View.OnClickListener
{
	private ImageListAdapter adapter;

	HomeClickListener(ImageListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(intent);
	}
}
