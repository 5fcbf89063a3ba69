/*
 * Binds banner entries from a gallery view to rows of one of two layouts. An entry whose special
 * type is 1 gets the commodity layout, with icon, title and current and old price. Any other entry
 * gets the article layout, with image, title and summary. Each layout recycles a convert view only
 * when its tag is the matching holder class, so views of the two layouts are never mixed up.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CListGalleryView;

import java.util.ArrayList;

public final class BannerAdapter extends BaseAdapter
{
	private BaseActivity activity;
	private CListGalleryView galleryView;
	private LayoutInflater inflater;
	/**
	 * The gallery view's banner list, taken at construction. GalleryUpdateTask may point this at
	 * the view's current list before it calls notifyDataSetChanged.
	 */
	ArrayList items;
	
	BannerAdapter(CListGalleryView view, BaseActivity baseActivity)
    {
        galleryView = view;
        items = CListGalleryView.getBannerItems(view);
        activity = baseActivity;
        // The inflater is fetched once here and used for every row built in getView.
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return i;
    }

    /**
     * Returns the row for position i. The commodity branch sets flag and returns early; every
     * other case falls through to the article layout below.
     */
    public final View getView(int i, View view, ViewGroup viewGroup)
    {
    	BannerItem banneritem = (BannerItem)items.get(i);
    	boolean flag = false;
        View view2 = view;
        // A null special or special type 0 skips the switch, and so does any type other than 1.
        // Each of these ends in the article layout.
        if(banneritem.special != null && banneritem.special.type != 0)
            switch(banneritem.special.type)
            {
            default:
                break;

            case 1:
            	BannerViewHolder result3;
                // The tag must be a BannerViewHolder. A recycled article row carries an
                // ItemViewHolder2 and is inflated afresh instead.
                if(view2 != null && view2.getTag() != null && (view2.getTag() instanceof BannerViewHolder))
                {
                	result3 = (BannerViewHolder)view2.getTag();
                } else {
                	result3 = new BannerViewHolder(this);
                    view2 = inflater.inflate(R.layout.mainbannercommodityitemview, null);
                    result3.icon = (ImageView)view2.findViewById(R.id.CommodityIcon);
                    result3.contentText = (TextView)view2.findViewById(R.id.contentText);
                    result3.currentPriceText = (TextView)view2.findViewById(R.id.currentPriceText);
                    result3.oldPriceText = (TextView)view2.findViewById(R.id.oldPriceText);
                    // The title gets three fifths of the screen width. For example, 1080 px gives
                    // 1080 * 3 / 5 = 648 px.
                    result3.contentText.getLayoutParams().width = activity.screenWidth * 3 / 5;
                    view2.setTag(result3);
                }
                // An empty image URL hides the icon. Otherwise a square icon at image
                // width is loaded, with height passed as 0.
                if(!banneritem.special.commodity.imageUrl.equals(""))
                {
                	result3.icon.setVisibility(View.VISIBLE);
                	result3.icon.getLayoutParams().width = CListGalleryView.getImageWidth(galleryView);
                	result3.icon.getLayoutParams().height = CListGalleryView.getImageWidth(galleryView);
                    activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, banneritem.special.commodity.imageUrl, CListGalleryView.getImageWidth(galleryView), 0), result3.icon, activity.defaultImage, CListGalleryView.getImageWidth(galleryView), 0, null, 0);
                } else
                {
                	result3.icon.setVisibility(View.GONE);
                }
                if(!banneritem.special.commodity.title.equals(""))
                {
                	result3.contentText.setVisibility(View.VISIBLE);
                	result3.contentText.setText(Html.fromHtml(banneritem.special.commodity.title));
                } else
                {
                	result3.contentText.setVisibility(View.GONE);
                }
                // The current price is hidden when it is empty or the literal "0".
                if(!banneritem.special.commodity.price.equals("") && !banneritem.special.commodity.price.equals("0"))
                {
                	result3.currentPriceText.setVisibility(View.VISIBLE);
                    // Price style "0" appends the raw price to the currency string. Style "2"
                    // formats the price with HashUtil.formatPrice and appends a fixed suffix. Any
                    // other style formats the price and prefixes the currency string.
                    if(activity.getString(R.string.app_price_style).equals("0"))
                    	result3.currentPriceText.setText((new StringBuilder(String.valueOf(activity.getString(R.string.string_rmb)))).append(banneritem.special.commodity.price).toString());
                    else
                    if(activity.getString(R.string.app_price_style).equals("2"))
                    {
                        String temp = HashUtil.formatPrice(banneritem.special.commodity.price);
                        result3.currentPriceText.setText((new StringBuilder(String.valueOf(temp))).append("\u5186").toString());
                    } else
                    {
                        String temp2 = HashUtil.formatPrice(banneritem.special.commodity.price);
                        result3.currentPriceText.setText((new StringBuilder(String.valueOf(activity.getString(R.string.string_rmb)))).append(temp2).toString());
                    }
                } else
                {
                	result3.currentPriceText.setVisibility(View.GONE);
                }
                // The old price is hidden when it is "0" or empty. Otherwise it is shown
                // unformatted with the currency prefix.
                if(!banneritem.special.commodity.oldPrice.equals("0") && !banneritem.special.commodity.oldPrice.equals(""))
                {
                	result3.oldPriceText.setVisibility(View.VISIBLE);
                    result3.oldPriceText.setText((new StringBuilder(String.valueOf(activity.getString(R.string.string_rmb)))).append(banneritem.special.commodity.oldPrice).toString());
                    TextPaint tp = result3.oldPriceText.getPaint();
                    // Strike-through is added to the paint's other flags.
                    tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else
                {
                	result3.oldPriceText.setVisibility(View.GONE);
                }
                // The flag marks the commodity row as done, so the article layout below is
                // skipped.
                flag = true;
                break;
            }
        if(flag)
            return view2;
        
        AppUtils.log("\u5927\u56fe\u8f6e\u64ad\u5217\u8868 view new");
        ItemViewHolder2 result;
        View view3;
        // An article row is reused only when its tag is an ItemViewHolder2. A commodity row's
        // holder fails this check, so a new view is inflated.
        if(view2 != null && view2.getTag() != null && (view2.getTag() instanceof ItemViewHolder2))
        {
            result = (ItemViewHolder2)view2.getTag();
            view3 = view2;
        } else
        {
            result = new ItemViewHolder2(this,(byte)0);
            view3 = inflater.inflate(R.layout.mainbannerarticleitemview, null);
            result.image = (ImageView)view3.findViewById(R.id.CommodityIcon);
            // The minimum size is the gallery's image width on both axes.
            result.image.setMinimumHeight(CListGalleryView.getImageWidth(galleryView));
            result.image.setMinimumWidth(CListGalleryView.getImageWidth(galleryView));
            result.titleText = (TextView)view3.findViewById(R.id.contentTitle);
            result.abstractText = (TextView)view3.findViewById(R.id.contentAbstract);
            view3.setTag(result);
        }
        // Unlike the commodity icon, the article image is requested with both the gallery image
        // width and the image height.
        activity.imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, banneritem.imageUrl, CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView)), result.image, activity.defaultImage, CListGalleryView.getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView), null, 0);
        // An empty title or summary hides its view, so a recycled view shows no stale
        // text.
        if(banneritem.title.equals(""))
            result.titleText.setVisibility(View.GONE);
        else
        {
            result.titleText.setVisibility(View.VISIBLE);
            result.titleText.setText(Html.fromHtml(banneritem.title));
        }
        if(banneritem.summary.equals(""))
        {
            result.abstractText.setVisibility(View.GONE);
            return view3;
        } else
        {
            result.abstractText.setVisibility(View.VISIBLE);
            result.abstractText.setText(Html.fromHtml(banneritem.summary));
            return view3;
        }
    }
}
