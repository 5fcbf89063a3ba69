/*
 * Click handler that closes the menu and opens a geo: address built from AppConfig.location, which
 * must already be in the form a geo URI expects.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The my location entry of the page menu: the last location fix in the device's map.
 */
final class MyLocationClickListener implements View.OnClickListener
{
	private MenuAdapter adapter;

	MyLocationClickListener(MenuAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		this.adapter.menuBar.hideMenu();
		// If no app handles geo: intents, startActivity throws ActivityNotFoundException.
		this.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + AppConfig.location)));
	}
}
