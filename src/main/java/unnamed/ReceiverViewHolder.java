/*
 * Caches the five text views of one address row, so ReceiverAddressAdapter can rebind a recycled
 * row without calling findViewById again.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3361579.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder {
    TextView addressText;
    TextView defaultMark;
    TextView phoneText;
    TextView titleText;
    TextView zipText;

    ReceiverViewHolder(WeShopReceiverAddressMgtView weShopReceiverAddressMgtView) {
    }
}
