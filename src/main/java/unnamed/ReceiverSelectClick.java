/*
 * Returns the tapped address to the screen that opened this list. It puts the ReceiverInfo under
 * "ReceiverInfo", sets result code 10002 and finishes. finish only schedules the close, so the
 * dismiss after it still runs on the same dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverSelectClick implements View.OnClickListener {
    private ReceiverAddressAdapter adapter;
    private int position;

    ReceiverSelectClick(ReceiverAddressAdapter addressAdapter, int i) {
        this.adapter = addressAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressView).show();
        Intent intent = new Intent();
        intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(this.adapter.addressView).items.get(this.position));
        this.adapter.activity.setResult(10002, intent);
        this.adapter.activity.finish();
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressView).dismiss();
    }
}
