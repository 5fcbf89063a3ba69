/*
 * Opens the edit screen for one address. It starts a BaseActivity with the tapped ReceiverInfo
 * under "ReceiverInfo" and an ActionItem of type 200004, using request code 60234. The progress
 * dialog is shown and dismissed around the start call, which returns without waiting for the new
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverEditClick implements View.OnClickListener {
    private ReceiverAddressAdapter adapter;
    private int position;

    ReceiverEditClick(ReceiverAddressAdapter addressAdapter, int i) {
        this.adapter = addressAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressView).show();
        Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
        intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(this.adapter.addressView).items.get(this.position));
        ActionItem action = new ActionItem();
        action.type = 200004;
        intent.putExtra("ActionItem", action);
        this.adapter.activity.startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.addressView).dismiss();
    }
}
