package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.ImageViewerActivity;
import cn.ralrotra.client3361579.R;

import java.util.ArrayList;

/**
 * Lists ActionItems for the image viewer. Only types 100 and 105 get an icon, a label and a click
 * action.
 */
public final class ImageListAdapter extends BaseAdapter
{
  Context context;
  private LayoutInflater inflater;
  private ArrayList items;
  final ImageViewerActivity activity;

  public ImageListAdapter(ImageViewerActivity paramImageViewerActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramImageViewerActivity;
    this.context = paramContext;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // The position doubles as the id, so ids shift whenever the list changes.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewHolder localViewHolder;
    // A recycled view is reused only if its tag is a ViewHolder. Any other view is inflated again.
    if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof ViewHolder)))
    {
      localViewHolder = new ViewHolder(this);
      paramView = this.inflater.inflate(R.layout.menu_item, null);
      localViewHolder.icon = ((ImageView)paramView.findViewById(R.id.menu_icon));
      localViewHolder.label = ((TextView)paramView.findViewById(R.id.menu_label));
      paramView.setTag(localViewHolder);
    }
    else
    {
      localViewHolder = (ViewHolder)paramView.getTag();
    }
    // Types other than 100 and 105 leave the holder's views as they already were.
    switch (((ActionItem)this.items.get(paramInt)).type)
    {
    case 100:
      localViewHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_home));
      localViewHolder.label.setText(this.activity.getResources().getString(R.string.menu_home));
      paramView.setOnClickListener(new HomeClickListener(this));
      break;
    case 105:
      localViewHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_location));
      localViewHolder.label.setText(this.activity.getResources().getString(R.string.menu_location));
      paramView.setOnClickListener(new ImageDownloadClickListener(this));
      break;
    default:
      break;
    }
    return paramView;
  }
}
