/*
 * Builds header tabs for a gallery view from a list of ActionItems. Each tab shows the action's
 * title, a colour that marks the selected index, and an arrow icon. Clicking a tab's text switches
 * the gallery to that action through TitleClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.CListGalleryView;

import java.util.ArrayList;

public final class TitleAdapter extends BaseAdapter
{
	final CListGalleryView galleryView;
	private ArrayList items;
	private LayoutInflater inflater;
	
	public TitleAdapter(CListGalleryView view, ArrayList arraylist)
    {
        super();
        galleryView = view;
        items = arraylist;
        inflater = (LayoutInflater)CListGalleryView.getActivity(view).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

	public final View getView(int position, View convertView, ViewGroup parent)
    {
        View titleview = convertView;
        ActionItem action = (ActionItem)items.get(position);
        // For a null action, the convert view is returned untouched, and it may be null.
        if(action != null)
        {
        	TitleViewHolder result;
            // Any tagged convert view is reused, with its tag taken to be a TitleViewHolder.
            if(convertView != null && convertView.getTag() != null)
                result = (TitleViewHolder)convertView.getTag();
            else
            {
                result = new TitleViewHolder(this);
                titleview = inflater.inflate(R.layout.cviewhead, null);
                result.text = (TextView)titleview.findViewById(R.id.cViewHeadText);
                result.icon = (ImageView)titleview.findViewById(R.id.cViewHeadIcon);
                titleview.setTag(result);
            }
            if(CListGalleryView.getSelectedIndex(galleryView) == position)
            	result.text.setTextColor(galleryView.getResources().getColor(R.color.viewheadselectedcolor));
            else
            	result.text.setTextColor(galleryView.getResources().getColor(R.color.viewheadcolor));
            // arrowState 10 sets the down icon and 11 the up icon. Other values leave the icon as
            // it already was.
            if(action.arrowState == 10)
            	result.icon.setImageResource(R.drawable.cviewheaddown);
            else
            if(action.arrowState == 11)
            	result.icon.setImageResource(R.drawable.cviewheadup);
            result.text.setText(action.title);
            // The listener is set on the text view only, not on the whole row.
            result.text.setOnClickListener(new TitleClickListener(this, action));
        }
        return titleview;
    }
}
