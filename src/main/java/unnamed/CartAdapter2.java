/*
 * Binds CartItem objects to list rows in one of two layouts: a row with name, price and an
 * editable remark field, or a row with title, quantity, price, tag, extra text and a promotion
 * area. Product rows read the cart view's shopInfoMap and promotionMap under the item's groupId.
 * When a promotion is selected, binding passes that promotion's id, or -1, to
 * setSelectedPromotionId on the cart view. A recycled view is re-inflated when its holder belongs
 * to the other layout. Each bind gives the remark field a new text watcher, and only the row at
 * focusPosition gets focus back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3361579.BaseActivity;
import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class CartAdapter2 extends BaseAdapter
{
  /**
   * Package-visible so CartPromotionClickListener can reach the cart view's maps and dialog;
   * binding also reads the maps and the currency symbol from it.
   */
  final WeShopOrderCartView cartView;
  private BaseActivity activity;
  /**
   * The constructor replaces this list with the caller's list, which is then read directly and not
   * copied; every element is cast to CartItem.
   */
  private ArrayList items = new ArrayList();
  /**
   * Position whose remark field regains focus on the next bind; -1 means none.
   */
  int focusPosition = -1;
  private LayoutInflater inflater;

  public CartAdapter2(WeShopOrderCartView view, ArrayList items, BaseActivity activity)
  {
    this.cartView = view;
    this.activity = activity;
    this.items = items;
    // The activity supplies the inflater and also the unit and promotion strings used while
    // binding.
    this.inflater = LayoutInflater.from(this.activity);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // Ids are plain positions, so an id does not follow an item if the list is reordered.
    return position;
  }

  // Items with a name use the editable row layout, all others the product row layout.
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CartItemViewHolder holder;
    CartItem item;
    // With no view to reuse, the layout is inflated and each child view is looked up once, then
    // stored in the holder as the view's tag.
    if (convertView == null)
    {
      if ((((CartItem)this.items.get(position)).name == null) || (equals(((CartItem)this.items.get(position)).name)))
      {
        holder = new CartItemViewHolder(this.cartView);
        convertView = this.inflater.inflate(R.layout.order_cart_item, null);
        holder.titleView = ((TextView)convertView.findViewById(R.id.order_item_title));
        holder.quantityView = ((TextView)convertView.findViewById(R.id.order_item_quantity));
        holder.subtitleView = ((TextView)convertView.findViewById(R.id.cart_item_subtitle));
        holder.discountView = ((TextView)convertView.findViewById(R.id.order_item_price));
        convertView.findViewById(2131362471);
        convertView.findViewById(2131362472);
        holder.tagView = ((TextView)convertView.findViewById(R.id.order_item_tag));
        holder.extraView = ((TextView)convertView.findViewById(R.id.order_item_extra));
        holder.giftLayout = ((LinearLayout)convertView.findViewById(R.id.order_item_lines));
        holder.giftContainer = ((RelativeLayout)convertView.findViewById(R.id.order_item_promotion));
        holder.giftBox = ((RelativeLayout)convertView.findViewById(R.id.order_item_freight));
        holder.actionView = ((TextView)convertView.findViewById(R.id.order_item_promotion_text));
        holder.giftView = ((TextView)convertView.findViewById(R.id.order_item_freight_text));
        convertView.setTag(holder);
      }
      else
      {
        holder = new CartItemViewHolder(this.cartView);
        convertView = this.inflater.inflate(R.layout.order_cart_shop_item, null);
        holder.nameView = ((TextView)convertView.findViewById(R.id.order_shop_name));
        holder.priceView = ((TextView)convertView.findViewById(R.id.order_shop_price));
        holder.remarkEdit = ((EditText)convertView.findViewById(R.id.order_shop_remark));
        convertView.setTag(holder);
      }
    }
    else
    {
      // A recycled view may come from the other layout, so its holder is checked: a named item
      // needs nameView and an unnamed one needs titleView. If the needed one is null, a new view
      // of the right layout is inflated instead of reusing the old one.
      holder = (CartItemViewHolder)convertView.getTag();
      if ((((CartItem)this.items.get(position)).name != null) && (holder.nameView == null))
      {
        holder = new CartItemViewHolder(this.cartView);
        convertView = this.inflater.inflate(R.layout.order_cart_shop_item, null);
        holder.nameView = ((TextView)convertView.findViewById(R.id.order_shop_name));
        holder.priceView = ((TextView)convertView.findViewById(R.id.order_shop_price));
        holder.remarkEdit = ((EditText)convertView.findViewById(R.id.order_shop_remark));
        convertView.setTag(holder);
      }
      else if ((((CartItem)this.items.get(position)).name == null) && (holder.titleView == null))
      {
        holder = new CartItemViewHolder(this.cartView);
        convertView = this.inflater.inflate(R.layout.order_cart_item, null);
        holder.titleView = ((TextView)convertView.findViewById(R.id.order_item_title));
        holder.quantityView = ((TextView)convertView.findViewById(R.id.order_item_quantity));
        holder.subtitleView = ((TextView)convertView.findViewById(R.id.cart_item_subtitle));
        holder.discountView = ((TextView)convertView.findViewById(R.id.order_item_price));
        convertView.findViewById(2131362471);
        convertView.findViewById(2131362472);
        holder.tagView = ((TextView)convertView.findViewById(R.id.order_item_tag));
        holder.extraView = ((TextView)convertView.findViewById(R.id.order_item_extra));
        holder.giftLayout = ((LinearLayout)convertView.findViewById(R.id.order_item_lines));
        holder.giftContainer = ((RelativeLayout)convertView.findViewById(R.id.order_item_promotion));
        holder.giftBox = ((RelativeLayout)convertView.findViewById(R.id.order_item_freight));
        holder.actionView = ((TextView)convertView.findViewById(R.id.order_item_promotion_text));
        holder.giftView = ((TextView)convertView.findViewById(R.id.order_item_freight_text));
        convertView.setTag(holder);
      }
    }
    item = (CartItem)this.items.get(position);
    if ((((CartItem)this.items.get(position)).name == null) || (equals(((CartItem)this.items.get(position)).name)))
    {
      holder.titleView.setText(item.title);
      // A quantity of 2 shows as "2", then the unit string, then two trailing spaces.
      holder.quantityView.setText(item.quantity + this.activity.getResources().getString(R.string.order_unit) + "  ");
      holder.subtitleView.setText(item.subtitle);
      holder.discountView.setText(item.priceInfo.format());
      // With a promotion, the group must have a list in both shopInfoMap and promotionMap, and the
      // shop info list must not be empty, because the first entry's value is shown without a
      // check.
      if (item.hasPromotion)
      {
        holder.giftBox.setVisibility(View.VISIBLE);
        holder.giftView.setText(((CartShopInfo)((ArrayList)this.cartView.shopInfoMap.get(Integer.valueOf(item.groupId))).get(0)).value);
        holder.giftLayout.setVisibility(View.VISIBLE);
        // i becomes 1 once any promotion in the group is selected, and it decides the fallback
        // text further down.
        int i = 0;
        if (((ArrayList)this.cartView.promotionMap.get(item.groupId)).size() > 0)
        {
          holder.giftContainer.setVisibility(View.VISIBLE);
          // The loop does not stop at the first selected promotion, so when several are selected
          // the last one's text and id are the ones kept.
          for (int j = 0; j < ((ArrayList)this.cartView.promotionMap.get(item.groupId)).size(); j++)
          {
            CartPromotion promotion = (CartPromotion)((ArrayList)this.cartView.promotionMap.get(item.groupId)).get(j);
            if (promotion.selected)
            {
              i = 1;
              switch (promotion.type)
              {
              default:
                break;
              // Type 0 lists the group's shop info in giftLayout and resets the selected id to -1,
              // while types 1 and 3 hide that layout and store promotion.id.
              case 0:
                holder.actionView.setText(this.activity.getResources().getString(R.string.promotion_shipping));
                holder.giftLayout.setVisibility(View.VISIBLE);
                this.cartView.populateShopLayout((List)this.cartView.shopInfoMap.get(Integer.valueOf(item.groupId)), holder.giftLayout);
                WeShopOrderCartView.setSelectedPromotionId(this.cartView, -1);
                break;
              case 1:
                holder.giftLayout.setVisibility(View.GONE);
                holder.actionView.setText(promotion.benefit.value + this.activity.getResources().getString(R.string.promotion_full_cut_done));
                WeShopOrderCartView.setSelectedPromotionId(this.cartView, promotion.id);
                break;
              case 3:
                holder.giftLayout.setVisibility(View.GONE);
                holder.actionView.setText(promotion.benefit.value + this.activity.getResources().getString(R.string.promotion_cut_done));
                WeShopOrderCartView.setSelectedPromotionId(this.cartView, promotion.id);
              }
            }
          }
        }
        else
        {
          holder.giftContainer.setVisibility(View.GONE);
        }
        // With nothing selected, a group with more than one shop info entry still lists them under
        // the shipping text; a group with a single entry shows only the view text.
        if (i == 0)
        {
          if (((ArrayList)this.cartView.shopInfoMap.get(item.groupId)).size() > 1)
          {
            holder.actionView.setText(this.activity.getResources().getString(R.string.promotion_shipping));
            this.cartView.populateShopLayout((List)this.cartView.shopInfoMap.get(Integer.valueOf(item.groupId)), holder.giftLayout);
          }
          else
          {
            holder.actionView.setText(this.activity.getResources().getString(R.string.promotion_view));
          }
        }
      }
      else
      {
        // All three promotion parts are hidden, so a recycled row never keeps the promotion of the
        // item it showed before.
        holder.giftLayout.setVisibility(View.GONE);
        holder.giftBox.setVisibility(View.GONE);
        holder.giftContainer.setVisibility(View.GONE);
      }
      // The listener is replaced on every bind, even when the container is hidden, so a click
      // always opens the dialog for the item shown now.
      holder.giftContainer.setOnClickListener(new CartPromotionClickListener(this, item));
      // A type of 0 hides the extra line and any other value shows extraText; the tag below
      // follows the same rule with tagType.
      if (item.extraType == 0)
      {
        holder.extraView.setVisibility(View.GONE);
      }
      else
      {
        holder.extraView.setVisibility(View.VISIBLE);
        holder.extraView.setText(item.extraText);
      }
      if (item.tagType == 0)
      {
        holder.tagView.setVisibility(View.GONE);
      }
      else
      {
        holder.tagView.setVisibility(View.VISIBLE);
        holder.tagView.setText(item.tagText);
      }
    }
    else
    {
      holder.nameView.setText(item.name);
      // The price gets two decimals after the currency symbol, so 12.5 shows as the symbol
      // followed by 12.50 where the default locale uses a point.
      holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", new Object[] { Double.valueOf(item.price) }));
      // The touch listener is rebuilt with this row's position, so a recycled field is tied to the
      // row it shows now.
      holder.remarkEdit.setOnTouchListener(new CartQuantityTouchListener(this, position));
      // The watcher of the item the recycled field showed before is taken off, so an edit updates
      // this row's item alone.
      holder.remarkEdit.removeTextChangedListener(holder.remarkWatcher);
      // The watcher is kept in the holder so the next bind of this view can take it off again.
      holder.remarkWatcher = new CartQuantityTextWatcher(this, item);
      holder.remarkEdit.addTextChangedListener(holder.remarkWatcher);
      // Focus is cleared first because a recycled field may still hold focus from another row;
      // only the row at focusPosition gets it back.
      holder.remarkEdit.clearFocus();
      if ((this.focusPosition != -1) && (this.focusPosition == position))
        holder.remarkEdit.requestFocus();
    }
    return convertView;
  }
}
