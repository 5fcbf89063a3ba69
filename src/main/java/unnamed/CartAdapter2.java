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

/**
 * Adapter for cart rows using two layouts. A holder's non-null fields tell which layout a recycled
 * view has, and a view of the wrong kind is replaced instead of rebound.
 */
public final class CartAdapter2 extends BaseAdapter
{
  final WeShopOrderCartView cartView;
  private BaseActivity activity;
  private ArrayList items = new ArrayList();
  /**
   * Position whose remark field regains focus on the next bind; -1 means none.
   */
  int focusPosition = -1;
  private LayoutInflater inflater;

  public CartAdapter2(WeShopOrderCartView paramWeShopOrderCartView, ArrayList paramArrayList, BaseActivity paramBaseActivity)
  {
    this.cartView = paramWeShopOrderCartView;
    this.activity = paramBaseActivity;
    this.items = paramArrayList;
    this.inflater = LayoutInflater.from(this.activity);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  // Items with a name use the editable row layout, all others the product row layout.
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CartItemViewHolder localCartItemViewHolder;
    CartItem item;
    if (paramView == null)
    {
      if ((((CartItem)this.items.get(paramInt)).name == null) || (equals(((CartItem)this.items.get(paramInt)).name)))
      {
        localCartItemViewHolder = new CartItemViewHolder(this.cartView);
        paramView = this.inflater.inflate(R.layout.order_cart_item, null);
        localCartItemViewHolder.titleView = ((TextView)paramView.findViewById(R.id.order_item_title));
        localCartItemViewHolder.quantityView = ((TextView)paramView.findViewById(R.id.order_item_quantity));
        localCartItemViewHolder.subtitleView = ((TextView)paramView.findViewById(R.id.cart_item_subtitle));
        localCartItemViewHolder.discountView = ((TextView)paramView.findViewById(R.id.order_item_price));
        paramView.findViewById(2131362471);
        paramView.findViewById(2131362472);
        localCartItemViewHolder.tagView = ((TextView)paramView.findViewById(R.id.order_item_tag));
        localCartItemViewHolder.extraView = ((TextView)paramView.findViewById(R.id.order_item_extra));
        localCartItemViewHolder.giftLayout = ((LinearLayout)paramView.findViewById(R.id.order_item_lines));
        localCartItemViewHolder.giftContainer = ((RelativeLayout)paramView.findViewById(R.id.order_item_promotion));
        localCartItemViewHolder.giftBox = ((RelativeLayout)paramView.findViewById(R.id.order_item_freight));
        localCartItemViewHolder.actionView = ((TextView)paramView.findViewById(R.id.order_item_promotion_text));
        localCartItemViewHolder.giftView = ((TextView)paramView.findViewById(R.id.order_item_freight_text));
        paramView.setTag(localCartItemViewHolder);
      }
      else
      {
        localCartItemViewHolder = new CartItemViewHolder(this.cartView);
        paramView = this.inflater.inflate(R.layout.order_cart_shop_item, null);
        localCartItemViewHolder.nameView = ((TextView)paramView.findViewById(R.id.order_shop_name));
        localCartItemViewHolder.priceView = ((TextView)paramView.findViewById(R.id.order_shop_price));
        localCartItemViewHolder.remarkEdit = ((EditText)paramView.findViewById(R.id.order_shop_remark));
        paramView.setTag(localCartItemViewHolder);
      }
    }
    else
    {
      localCartItemViewHolder = (CartItemViewHolder)paramView.getTag();
      // A recycled view is reused only if its holder has the field for this row's kind: nameView
      // marks the editable layout, titleView the product layout.
      if ((((CartItem)this.items.get(paramInt)).name != null) && (localCartItemViewHolder.nameView == null))
      {
        localCartItemViewHolder = new CartItemViewHolder(this.cartView);
        paramView = this.inflater.inflate(R.layout.order_cart_shop_item, null);
        localCartItemViewHolder.nameView = ((TextView)paramView.findViewById(R.id.order_shop_name));
        localCartItemViewHolder.priceView = ((TextView)paramView.findViewById(R.id.order_shop_price));
        localCartItemViewHolder.remarkEdit = ((EditText)paramView.findViewById(R.id.order_shop_remark));
        paramView.setTag(localCartItemViewHolder);
      }
      else if ((((CartItem)this.items.get(paramInt)).name == null) && (localCartItemViewHolder.titleView == null))
      {
        localCartItemViewHolder = new CartItemViewHolder(this.cartView);
        paramView = this.inflater.inflate(R.layout.order_cart_item, null);
        localCartItemViewHolder.titleView = ((TextView)paramView.findViewById(R.id.order_item_title));
        localCartItemViewHolder.quantityView = ((TextView)paramView.findViewById(R.id.order_item_quantity));
        localCartItemViewHolder.subtitleView = ((TextView)paramView.findViewById(R.id.cart_item_subtitle));
        localCartItemViewHolder.discountView = ((TextView)paramView.findViewById(R.id.order_item_price));
        paramView.findViewById(2131362471);
        paramView.findViewById(2131362472);
        localCartItemViewHolder.tagView = ((TextView)paramView.findViewById(R.id.order_item_tag));
        localCartItemViewHolder.extraView = ((TextView)paramView.findViewById(R.id.order_item_extra));
        localCartItemViewHolder.giftLayout = ((LinearLayout)paramView.findViewById(R.id.order_item_lines));
        localCartItemViewHolder.giftContainer = ((RelativeLayout)paramView.findViewById(R.id.order_item_promotion));
        localCartItemViewHolder.giftBox = ((RelativeLayout)paramView.findViewById(R.id.order_item_freight));
        localCartItemViewHolder.actionView = ((TextView)paramView.findViewById(R.id.order_item_promotion_text));
        localCartItemViewHolder.giftView = ((TextView)paramView.findViewById(R.id.order_item_freight_text));
        paramView.setTag(localCartItemViewHolder);
      }
    }
    item = (CartItem)this.items.get(paramInt);
    if ((((CartItem)this.items.get(paramInt)).name == null) || (equals(((CartItem)this.items.get(paramInt)).name)))
    {
      localCartItemViewHolder.titleView.setText(item.title);
      // The quantity is followed by a unit string and two spaces.
      localCartItemViewHolder.quantityView.setText(item.quantity + this.activity.getResources().getString(R.string.order_unit) + "  ");
      localCartItemViewHolder.subtitleView.setText(item.subtitle);
      localCartItemViewHolder.discountView.setText(item.priceInfo.format());
      // The shop name comes from the first entry of the group's shop list, so shopInfoMap must
      // hold a non-empty list for this groupId.
      if (item.hasPromotion)
      {
        localCartItemViewHolder.giftBox.setVisibility(View.VISIBLE);
        localCartItemViewHolder.giftView.setText(((CartShopInfo)((ArrayList)this.cartView.shopInfoMap.get(Integer.valueOf(item.groupId))).get(0)).value);
        localCartItemViewHolder.giftLayout.setVisibility(View.VISIBLE);
        // i records whether any promotion in the group is selected, and it picks the fallback text
        // below.
        int i = 0;
        if (((ArrayList)this.cartView.promotionMap.get(item.groupId)).size() > 0)
        {
          localCartItemViewHolder.giftContainer.setVisibility(View.VISIBLE);
          for (int j = 0; j < ((ArrayList)this.cartView.promotionMap.get(item.groupId)).size(); j++)
          {
            CartPromotion localCartPromotion = (CartPromotion)((ArrayList)this.cartView.promotionMap.get(item.groupId)).get(j);
            // Each selected promotion overwrites the action text and the selected id, so when
            // several are selected the last one in the list wins.
            if (localCartPromotion.selected)
            {
              i = 1;
              switch (localCartPromotion.type)
              {
              default:
                break;
              // Type 0 shows and fills the shop layout and resets the selected id to -1. Types 1
              // and 3 hide that layout and store the promotion's id.
              case 0:
                localCartItemViewHolder.actionView.setText(this.activity.getResources().getString(R.string.promotion_shipping));
                localCartItemViewHolder.giftLayout.setVisibility(View.VISIBLE);
                this.cartView.populateShopLayout((List)this.cartView.shopInfoMap.get(Integer.valueOf(item.groupId)), localCartItemViewHolder.giftLayout);
                WeShopOrderCartView.setSelectedPromotionId(this.cartView, -1);
                break;
              case 1:
                localCartItemViewHolder.giftLayout.setVisibility(View.GONE);
                localCartItemViewHolder.actionView.setText(localCartPromotion.benefit.value + this.activity.getResources().getString(R.string.promotion_full_cut_done));
                WeShopOrderCartView.setSelectedPromotionId(this.cartView, localCartPromotion.id);
                break;
              case 3:
                localCartItemViewHolder.giftLayout.setVisibility(View.GONE);
                localCartItemViewHolder.actionView.setText(localCartPromotion.benefit.value + this.activity.getResources().getString(R.string.promotion_cut_done));
                WeShopOrderCartView.setSelectedPromotionId(this.cartView, localCartPromotion.id);
              }
            }
          }
        }
        else
        {
          localCartItemViewHolder.giftContainer.setVisibility(View.GONE);
        }
        // With nothing selected, a group with more than one shop gets the list label and a filled
        // layout. A single shop gets different text.
        if (i == 0)
        {
          if (((ArrayList)this.cartView.shopInfoMap.get(item.groupId)).size() > 1)
          {
            localCartItemViewHolder.actionView.setText(this.activity.getResources().getString(R.string.promotion_shipping));
            this.cartView.populateShopLayout((List)this.cartView.shopInfoMap.get(Integer.valueOf(item.groupId)), localCartItemViewHolder.giftLayout);
          }
          else
          {
            localCartItemViewHolder.actionView.setText(this.activity.getResources().getString(R.string.promotion_view));
          }
        }
      }
      else
      {
        // Rows without a promotion hide all three gift views, clearing the state a recycled row
        // may carry.
        localCartItemViewHolder.giftLayout.setVisibility(View.GONE);
        localCartItemViewHolder.giftBox.setVisibility(View.GONE);
        localCartItemViewHolder.giftContainer.setVisibility(View.GONE);
      }
      // A new listener is set on every bind, so a click refers to this position's item, not the
      // item the recycled view first showed.
      localCartItemViewHolder.giftContainer.setOnClickListener(new CartPromotionClickListener(this, item));
      // A type of 0 hides the view; any other value shows the stored text. The same rule applies
      // to tagType below.
      if (item.extraType == 0)
      {
        localCartItemViewHolder.extraView.setVisibility(View.GONE);
      }
      else
      {
        localCartItemViewHolder.extraView.setVisibility(View.VISIBLE);
        localCartItemViewHolder.extraView.setText(item.extraText);
      }
      if (item.tagType == 0)
      {
        localCartItemViewHolder.tagView.setVisibility(View.GONE);
      }
      else
      {
        localCartItemViewHolder.tagView.setVisibility(View.VISIBLE);
        localCartItemViewHolder.tagView.setText(item.tagText);
      }
    }
    else
    {
      localCartItemViewHolder.nameView.setText(item.name);
      // The price is shown with two decimals after the currency symbol, so 3.5 becomes 3.50.
      localCartItemViewHolder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", new Object[] { Double.valueOf(item.price) }));
      localCartItemViewHolder.remarkEdit.setOnTouchListener(new CartQuantityTouchListener(this, paramInt));
      // The watcher of the item the recycled field showed before is taken off, so an edit updates
      // this row's item alone.
      localCartItemViewHolder.remarkEdit.removeTextChangedListener(localCartItemViewHolder.remarkWatcher);
      localCartItemViewHolder.remarkWatcher = new CartQuantityTextWatcher(this, item);
      localCartItemViewHolder.remarkEdit.addTextChangedListener(localCartItemViewHolder.remarkWatcher);
      // Focus is cleared on every bind and requested again only at focusPosition, so a recycled
      // field does not keep focus meant for another row.
      localCartItemViewHolder.remarkEdit.clearFocus();
      if ((this.focusPosition != -1) && (this.focusPosition == paramInt))
        localCartItemViewHolder.remarkEdit.requestFocus();
    }
    return paramView;
  }
}
