/*
 * Opens the dialer with the current place's phone number when the phone row is tapped. ACTION_DIAL
 * only fills in the number; the user still places the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3361579.MapCardActivity;

final class DialClickListener
	implements android.view.View.OnClickListener
{

	private MapCardRunnable owner;

	DialClickListener(MapCardRunnable mapcardrunnable)
	{
		owner = mapcardrunnable;
	}

	public final void onClick(View view)
	{
		Uri uri = Uri.parse((new StringBuilder("tel:")).append(MapCardActivity.getPlace(owner.activity).phone).toString());
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		owner.activity.startActivity(intent);
	}
}
