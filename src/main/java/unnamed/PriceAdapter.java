package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopOrderSubmitView;

import java.util.ArrayList;

/**
 * Renders each list element as a single promotion text line. Every element must be a
 * CartPromotion, or getView throws ClassCastException.
 */
public final class PriceAdapter extends BaseAdapter
{
  private WeShopOrderSubmitView submitView;
  private Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public PriceAdapter(WeShopOrderSubmitView paramWeShopOrderSubmitView, Context paramContext, ArrayList paramArrayList)
  {
    this.submitView = paramWeShopOrderSubmitView;
    this.items = paramArrayList;
    this.context = paramContext;
    this.inflater = LayoutInflater.from(this.context);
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

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CartPromotion localCartPromotion = (CartPromotion)this.items.get(paramInt);
    PriceViewHolder localPriceViewHolder;
    if (paramView == null)
    {
      localPriceViewHolder = new PriceViewHolder(this.submitView);
      paramView = this.inflater.inflate(R.layout.promotion_item, null);
      localPriceViewHolder.priceView = ((TextView)paramView.findViewById(R.id.promotion_text));
      paramView.setTag(localPriceViewHolder);
    }
    else
    {
      localPriceViewHolder = (PriceViewHolder)paramView.getTag();
    }
    // The text view is looked up again for recycled rows too, so the holder always points at this
    // row's view.
    localPriceViewHolder.priceView = ((TextView)paramView.findViewById(R.id.promotion_text));
    // Types 1 and 3 fill format strings with condition and benefit values. Type 0 shows fixed
    // text. Any other type shows no text, whatever the recycled row last held.
    if (localCartPromotion.type == 1)
      localPriceViewHolder.priceView.setText(String.format(this.submitView.getResources().getString(R.string.promotion_full_cut), new Object[] { localCartPromotion.condition.value, localCartPromotion.benefit.value }));
    else if (localCartPromotion.type == 3)
      localPriceViewHolder.priceView.setText(String.format(this.submitView.getResources().getString(R.string.promotion_cut), new Object[] { localCartPromotion.benefit.value }));
    else if (localCartPromotion.type == 0)
      localPriceViewHolder.priceView.setText(this.context.getResources().getString(R.string.promotion_free_shipping));
    else
      localPriceViewHolder.priceView.setText("");
    return paramView;
  }
}
