/*
 * Adapter for the receiver address list. It reads every count and row straight from the host
 * view's address list on each call and keeps no copy of its own. Each row shows the name, mobile
 * number, post code and address, plus a default marker only for the default entry. Tapping the
 * name returns that address as the selection through ReceiverSelectClick. Tapping the phone opens
 * the edit screen through ReceiverEditClick.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter {
    /**
     * Package-visible so the click listeners can set a result on it, finish it or start activities
     * from it.
     */
    BaseActivity activity;
    final WeShopReceiverAddressMgtView addressView;
    private LayoutInflater inflater;

    public ReceiverAddressAdapter(WeShopReceiverAddressMgtView addressView, BaseActivity activity) {
        this.addressView = addressView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        return WeShopReceiverAddressMgtView.getAddressList(this.addressView).items.size();
    }

    @Override
    public final Object getItem(int position) {
        return WeShopReceiverAddressMgtView.getAddressList(this.addressView).items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ReceiverViewHolder holder;
        // Only a null convertView inflates a new row. A non-null one must carry a
        // ReceiverViewHolder tag set by an earlier call.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.layout_weshop_receiver_address_mgt_item, null);
            holder = new ReceiverViewHolder(this.addressView);
            holder.titleText = (TextView)convertView.findViewById(R.id.receiver_address_mgt_item_title);
            holder.phoneText = (TextView)convertView.findViewById(R.id.receiver_address_mgt_item_phone);
            holder.zipText = (TextView)convertView.findViewById(R.id.receiver_address_mgt_item_zip);
            holder.addressText = (TextView)convertView.findViewById(R.id.receiver_address_mgt_item_address);
            holder.defaultMark = (TextView)convertView.findViewById(R.id.receiver_address_mgt_item_default);
            convertView.setTag(holder);
        } else {
            holder = (ReceiverViewHolder)convertView.getTag();
        }
        ReceiverInfo info = (ReceiverInfo)WeShopReceiverAddressMgtView.getAddressList(this.addressView).items.get(position);
        // Both branches set visibility, so a recycled row from a default entry does not keep its
        // marker when bound to a non-default one.
        if (info.isDefault) {
            holder.defaultMark.setVisibility(View.VISIBLE);
        } else {
            holder.defaultMark.setVisibility(View.GONE);
        }
        holder.titleText.setText(info.receiverName);
        holder.phoneText.setText(info.mobileNumber);
        holder.zipText.setText(info.postCode);
        holder.addressText.setText(info.address);
        // New listeners are created on each bind because the captured position changes when the
        // row is recycled.
        holder.titleText.setOnClickListener(new ReceiverSelectClick(this, position));
        holder.phoneText.setOnClickListener(new ReceiverEditClick(this, position));
        return convertView;
    }
}
