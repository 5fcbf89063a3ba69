/*
 * Backs the image viewer's menu list with one row per action item. Rows are built from the
 * menu_item layout and reused through a ViewHolder tag. The item type picks the icon, label and
 * click action.
 */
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

public final class ImageListAdapter extends BaseAdapter
{
  Context context;
  private LayoutInflater inflater;
  private ArrayList items;
  final ImageViewerActivity activity;

  public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // Item ids are simply the row positions.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    // A recycled view is reused only if its tag is a ViewHolder. A view without a tag, or with a
    // tag of another kind, is replaced by a freshly inflated one.
    if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof ViewHolder)))
    {
      holder = new ViewHolder(this);
      convertView = this.inflater.inflate(R.layout.menu_item, null);
      holder.icon = ((ImageView)convertView.findViewById(R.id.menu_icon));
      holder.label = ((TextView)convertView.findViewById(R.id.menu_label));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    // Type 100 returns home and type 105 loads the current image. Each bind sets a fresh listener,
    // replacing the one the reused row had before.
    switch (((ActionItem)this.items.get(position)).type)
    {
    case 100:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_home));
      holder.label.setText(this.activity.getResources().getString(R.string.menu_home));
      convertView.setOnClickListener(new HomeClickListener(this));
      break;
    case 105:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_location));
      holder.label.setText(this.activity.getResources().getString(R.string.menu_location));
      convertView.setOnClickListener(new ImageDownloadClickListener(this));
      break;
    default:
      break;
    }
    return convertView;
  }
}
