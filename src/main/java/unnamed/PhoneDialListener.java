/*
 * Opens the dialer with the shop's phone number filled in, for example tel:123 for a phone of 123.
 * The user still has to place the call, and an empty number does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3361579.view.WeShopAroundDetailView;

public final class PhoneDialListener implements View.OnClickListener
{
    private WeShopAroundDetailView view;
    private ShopInfo info;

    public PhoneDialListener(WeShopAroundDetailView view, ShopInfo info)
    {
        this.view = view;
        this.info = info;
    }

    @Override
    public final void onClick(View clicked)
    {
        if (!this.info.phone.equals(""))
        {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.info.phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(this.view).startActivity(intent);
        }
    }
}
