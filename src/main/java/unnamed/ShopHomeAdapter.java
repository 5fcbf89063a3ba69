/*
 * Adapter for the shop home list, where each row is a ShopItemPair drawn as two side-by-side
 * product cells. getView binds each half's title, formatted price and first image, and sizes the
 * image and price box from the host view's screen width. It also attaches LeftItemClick or
 * RightItemClick for that item. setItems swaps the backing list, which getCount and getView read
 * on every call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter {

    /**
     * Supplies the image loader and the context for dipToPx and getImageUrl. It is package-visible
     * for other classes in this package.
     */
    BaseActivity activity;
    /**
     * The initializer's list is replaced by the constructor's argument, and later by setItems.
     */
    private ArrayList<ShopItemPair> items = new ArrayList<ShopItemPair>();
    private LayoutInflater inflater;
    private WeShopShopHomeView hostView;

    public ShopHomeAdapter(WeShopShopHomeView shopHomeView, BaseActivity shopHomeActivity, ArrayList<ShopItemPair> itemList) {
        this.hostView = shopHomeView;
        this.activity = shopHomeActivity;
        this.items = itemList;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public final void setItems(ArrayList<ShopItemPair> items2) {
        this.items = items2;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long)i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Both halves are read before the view is bound. A null item is handled below, but the
        // pair itself at this position must be non-null.
        final PersonalCenterItem leftItem = this.items.get(position).leftItem;
        final PersonalCenterItem rightItem = this.items.get(position).rightItem;
        ShopHomeViewHolder holder;
        // A null convertView inflates a fresh row and caches its ten child views in a
        // ShopHomeViewHolder. Otherwise the holder tagged on an earlier call is reused.
        if (convertView == null) {
            holder = new ShopHomeViewHolder(this.hostView);
            convertView = this.inflater.inflate(R.layout.layout_weshop_shophome_productitem, null);
            holder.leftContainer = (LinearLayout)convertView.findViewById(R.id.shophome_leftitemcontainer);
            holder.leftImage = (ImageView)convertView.findViewById(R.id.shophome_leftitemimage);
            holder.leftTitle = (TextView)convertView.findViewById(R.id.shophome_leftitemtitle);
            holder.leftPrice = (TextView)convertView.findViewById(R.id.shophome_leftitemprice);
            holder.leftPriceBox = (RelativeLayout)convertView.findViewById(R.id.shophome_leftitempricebox);
            holder.rightPriceBox = (RelativeLayout)convertView.findViewById(R.id.shophome_rightitempricebox);
            holder.rightContainer = (LinearLayout)convertView.findViewById(R.id.shophome_rightitemcontainer);
            holder.rightImage = (ImageView)convertView.findViewById(R.id.shophome_rightitemimage);
            holder.rightTitle = (TextView)convertView.findViewById(R.id.shophome_rightitemtitle);
            holder.rightPrice = (TextView)convertView.findViewById(R.id.shophome_rightitemprice);
            convertView.setTag(holder);
        } else {
            holder = (ShopHomeViewHolder)convertView.getTag();
        }
        // a row without a left item shows neither half
        if (leftItem == null) {
            // INVISIBLE, unlike GONE, keeps the hidden cells taking up layout space in the row.
            holder.leftContainer.setVisibility(View.INVISIBLE);
            holder.rightContainer.setVisibility(View.INVISIBLE);
        } else {
            holder.leftContainer.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams imgParam = (RelativeLayout.LayoutParams)holder.leftImage.getLayoutParams();
            LinearLayout.LayoutParams priceParam = (LinearLayout.LayoutParams)holder.leftPriceBox.getLayoutParams();
            // Example: if getScreenWidth is 1080 and dipToPx(30) is 90, the image and the price
            // box both get a height of (1080 - 90) / 2 = 495 px.
            imgParam.height = (WeShopShopHomeView.getScreenWidth(this.hostView) - HashUtil.dipToPx(this.activity, 30.0f)) / 2;
            priceParam.height = (WeShopShopHomeView.getScreenWidth(this.hostView) - HashUtil.dipToPx(this.activity, 30.0f)) / 2;
            holder.leftPriceBox.setLayoutParams(priceParam);
            holder.leftImage.setLayoutParams(imgParam);
            // The image is requested at (screen width - dipToPx(15)) / 2, which differs from the
            // 30dp-based height above. For example, with 1080 and dipToPx(15) = 45 this gives 517,
            // passed to getImageUrl and as the loader's target width and height. images must hold
            // at least one entry.
            this.activity.imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, (String)leftItem.images.get(0), (WeShopShopHomeView.getScreenWidth(this.hostView) - HashUtil.dipToPx(this.activity, 15.0f)) / 2), holder.leftImage, (WeShopShopHomeView.getScreenWidth(this.hostView) - HashUtil.dipToPx(this.activity, 15.0f)) / 2, (WeShopShopHomeView.getScreenWidth(this.hostView) - HashUtil.dipToPx(this.activity, 15.0f)) / 2, null, 0);
            holder.leftTitle.setText(leftItem.title);
            holder.leftPrice.setText(leftItem.price.format());
            // A new listener on each bind captures this item, so a recycled row never opens the
            // item it showed before.
            holder.leftContainer.setOnClickListener(new LeftItemClick(this, leftItem));
            if (rightItem == null) {
                holder.rightContainer.setVisibility(View.INVISIBLE);
            } else {
                // Mirrors the left half using the right-side views, so any change to sizing or
                // binding must be made in both halves.
                holder.rightContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams imgParam2 = (RelativeLayout.LayoutParams)holder.rightImage.getLayoutParams();
                LinearLayout.LayoutParams priceParam2 = (LinearLayout.LayoutParams)holder.rightPriceBox.getLayoutParams();
                imgParam2.height = (WeShopShopHomeView.getScreenWidth(this.hostView) - HashUtil.dipToPx(this.activity, 30.0f)) / 2;
                priceParam2.height = (WeShopShopHomeView.getScreenWidth(this.hostView) - HashUtil.dipToPx(this.activity, 30.0f)) / 2;
                holder.rightPriceBox.setLayoutParams(priceParam2);
                holder.rightImage.setLayoutParams(imgParam2);
                this.activity.imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, (String)rightItem.images.get(0), (WeShopShopHomeView.getScreenWidth(this.hostView) - HashUtil.dipToPx(this.activity, 15.0f)) / 2), holder.rightImage, (WeShopShopHomeView.getScreenWidth(this.hostView) - HashUtil.dipToPx(this.activity, 15.0f)) / 2, (WeShopShopHomeView.getScreenWidth(this.hostView) - HashUtil.dipToPx(this.activity, 15.0f)) / 2, null, 0);
                holder.rightTitle.setText(rightItem.title);
                holder.rightPrice.setText(rightItem.price.format());
                holder.rightContainer.setOnClickListener(new RightItemClick(this, rightItem));
            }
        }
        return convertView;
    }
}
