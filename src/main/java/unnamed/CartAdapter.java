/*
 * Feeds a flat list of cart entries to a list view, drawing each entry as a group header when it
 * has no shop, or as an item row when it has one. The constructor also resets the cart view's
 * checkedStates map to one false value per position. getView inflates or reuses a row, keeps its
 * CartItemHolder in the view tag, binds the check icon, texts and image, and attaches per-position
 * listeners that call back into the adapter and the cart view. The count field's touch listener
 * stores a focused position in the cart view, and later getView calls read it to restore focus.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CartAdapter extends BaseAdapter {
    /**
     * Entries in display order; the index into this list is the position that checkedStates and
     * the listeners use.
     */
    ArrayList items;
    BaseActivity activity;
    /**
     * Cart view passed to every listener built in getView; the focused position and checkedStates
     * are kept on it.
     */
    final WeShopCartView cartView;
    private LayoutInflater inflater;
    /**
     * The list is kept by reference, not copied, and checkedStates is rebuilt from its size: three
     * entries give {0=false, 1=false, 2=false}.
     */
    public CartAdapter(WeShopCartView view, BaseActivity activity, ArrayList items) {
        this.items = new ArrayList();
        this.cartView = view;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
        view.checkedStates = new HashMap<Integer, Boolean>();
        for (int i = 0; i < items.size(); i++) {
            view.checkedStates.put(i, Boolean.valueOf(false));
        }
    }
    @Override
    public final int getCount() {
        return this.items.size();
    }
    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }
    @Override
    public final long getItemId(int position) {
        // The position itself is the id, so an entry's id changes whenever entries before it are
        // added or removed.
        return (long)position;
    }
    /**
     * Builds or reuses a row for the entry at position, then binds data and listeners on every
     * call, so a recycled row never keeps an earlier entry's icon, text or listeners.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CartItemHolder holder;
        // Entries with a shop are item rows, the others are group headers
        if (convertView == null) {
            // Only the holder fields for the inflated layout get set and the rest stay null; the
            // reuse branch below relies on this to tell the two kinds apart.
            holder = new CartItemHolder(this.cartView);
            View view;
            if (((CartEntry) this.items.get(position)).shop != null) {
                view = this.inflater.inflate(R.layout.cart_item, null);
                holder.countText = (TextView) view.findViewById(R.id.cart_item_count);
                holder.checkImage = (ImageView) view.findViewById(R.id.cart_item_check);
                holder.checkBoxLayout = (LinearLayout) view.findViewById(R.id.cart_item_check_box);
                holder.infoLayout = (LinearLayout) view.findViewById(R.id.cart_item_info);
                holder.itemImage = (ImageView) view.findViewById(R.id.cart_item_image);
                holder.nameText = (TextView) view.findViewById(R.id.item_name);
                holder.subtitleText = (TextView) view.findViewById(R.id.cart_item_subtitle);
                holder.skuText = (TextView) view.findViewById(R.id.cart_item_sku);
                holder.extraText = (TextView) view.findViewById(R.id.cart_item_extra);
                holder.skuText = (TextView) view.findViewById(R.id.cart_item_sku);
                holder.selectButton = (TextView) view.findViewById(R.id.item_button);
            } else {
                view = this.inflater.inflate(R.layout.cart_group_item, null);
                holder.checkImage = (ImageView) view.findViewById(R.id.cart_group_check);
                holder.groupNameText = (TextView) view.findViewById(R.id.cart_group_name);
            }
            // The tag carries the holder, so a recycled convertView skips the findViewById
            // lookups.
            view.setTag(holder);
            convertView = view;
        } else {
            // A recycled row may have the other layout. selectButton is null only in a header holder
            // and groupNameText only in an item holder, so a mismatch inflates a fresh row.
            holder = (CartItemHolder) convertView.getTag();
            if (((CartEntry) this.items.get(position)).shop != null && holder.selectButton == null) {
                holder = new CartItemHolder(this.cartView);
                convertView = this.inflater.inflate(R.layout.cart_item, null);
                holder.countText = (TextView) convertView.findViewById(R.id.cart_item_count);
                holder.checkImage = (ImageView) convertView.findViewById(R.id.cart_item_check);
                holder.checkBoxLayout = (LinearLayout) convertView.findViewById(R.id.cart_item_check_box);
                holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.cart_item_info);
                holder.itemImage = (ImageView) convertView.findViewById(R.id.cart_item_image);
                holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
                holder.subtitleText = (TextView) convertView.findViewById(R.id.cart_item_subtitle);
                holder.skuText = (TextView) convertView.findViewById(R.id.cart_item_sku);
                holder.extraText = (TextView) convertView.findViewById(R.id.cart_item_extra);
                holder.skuText = (TextView) convertView.findViewById(R.id.cart_item_sku);
                holder.selectButton = (TextView) convertView.findViewById(R.id.item_button);
                convertView.setTag(holder);
            } else if (((CartEntry) this.items.get(position)).shop == null && holder.groupNameText == null) {
                holder = new CartItemHolder(this.cartView);
                convertView = this.inflater.inflate(R.layout.cart_group_item, null);
                holder.checkImage = (ImageView) convertView.findViewById(R.id.cart_group_check);
                holder.groupNameText = (TextView) convertView.findViewById(R.id.cart_group_name);
                convertView.setTag(holder);
            }
        }
        CartEntry item = (CartEntry) this.items.get(position);
        // Header binding shows the check icon and group name, and makes the icon clickable for
        // this position.
        if (((CartEntry) this.items.get(position)).shop == null) {
            if (item.checked) {
                holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.cart_checked));
            } else {
                holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.cart_unchecked));
            }
            holder.groupNameText.setText(item.name);
            // A new listener is set on every bind, so a recycled icon acts on the position it now
            // shows.
            holder.checkImage.setOnClickListener(new CartImageClickListener(this, position));
        } else {
            if (item.checked) {
                holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.cart_checked));
            } else {
                holder.checkImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.cart_unchecked));
            }
            // The count is shown as plain decimal text, so a count of 3 shows "3".
            holder.countText.setText(new StringBuilder(String.valueOf(item.count)).toString());
            holder.nameText.setText(item.title);
            // A null or empty subtitle hides the subtitle text; any other shows it again.
            if (item.subtitle == null || "".equals(item.subtitle)) {
                holder.subtitleText.setVisibility(View.GONE);
            } else {
                holder.subtitleText.setVisibility(View.VISIBLE);
                holder.subtitleText.setText(item.subtitle);
            }
            // The sku line always shows the shop's describe() text.
            holder.skuText.setText(item.shop.describe());
            // The same dipToPx(96) value is used as the size passed to getImageUrl and as the load
            // width and height.
            this.activity.imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, item.picUrl, HashUtil.dipToPx(this.activity, 96.0f)), holder.itemImage, HashUtil.dipToPx(this.activity, 96.0f), HashUtil.dipToPx(this.activity, 96.0f), null, 0);
            // The extra text is hidden on every bind of an item row.
            holder.extraText.setVisibility(View.GONE);
            // ItemTouchListener returns false, so the touch still reaches the click listener after
            // it stores this position and the entry's count in the cart view.
            holder.countText.setOnTouchListener(new ItemTouchListener(this, position));
            holder.countText.setOnClickListener(new CartTitleClickListener(this));
            // Focus is cleared first and given back only to the row whose position matches the
            // stored focused position, where -1 means none is stored. This keeps a recycled count
            // field from holding focus for another entry.
            holder.countText.clearFocus();
            if (WeShopCartView.getFocusedPosition(this.cartView) != -1 && WeShopCartView.getFocusedPosition(this.cartView) == position) {
                holder.countText.requestFocus();
            }
            // The checkbox area, select button and info area each get listeners for this entry;
            // the first two also receive its position.
            holder.checkBoxLayout.setOnClickListener(new PriceClickListener(this, item, position));
            holder.selectButton.setOnClickListener(new PriceTextClickListener(this, item, position));
            holder.infoLayout.setOnClickListener(new InfoClickListener(this, item));
        }
        return convertView;
    }
}
