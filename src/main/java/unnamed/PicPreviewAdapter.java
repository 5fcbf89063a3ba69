/*
 * Wraps the page's list of picked photos, each an AlbumPhoto, so getPic's cast fails on anything
 * else. getView draws a photo cell with its sent percentage for type 1, and for any other type the
 * add-picture cell, whose tap runs PickPicClickListener.
 */
package unnamed;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3361579.R;
import cn.ralrotra.client3361579.view.WeShopEvaluationView;

import java.util.ArrayList;

/**
 * The pictures picked for a review, each with how much of it has been sent; the last cell, the
 * picker's own entry, adds more.
 */
public final class PicPreviewAdapter extends BaseAdapter
{
	private WeShopEvaluationView pageView;
	private ArrayList<Parcelable> pics;

	public PicPreviewAdapter(WeShopEvaluationView pageView, ArrayList<Parcelable> pics)
	{
		this.pageView = pageView;
		this.pics = pics;
	}

	public final AlbumPhoto getPic(int position)
	{
		return (AlbumPhoto) pics.get(position);
	}

	public final int getCount()
	{
		return pics.size();
	}

	public final Object getItem(int position)
	{
		return pics.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh cell is inflated every time, so the add cell's click listener never carries over
		// to a photo cell.
		View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_pic_cell, parent, false);
		ImageView image = (ImageView) cell.findViewById(R.id.review_pic_image);
		TextView progress = (TextView) cell.findViewById(R.id.review_pic_progress);
		AlbumPhoto pic = getPic(position);

		if (pic.type == 1)
		{
			int size = HashUtil.dipToPx(parent.getContext(), 60);
			WeShopEvaluationView.getActivity(pageView).imageLoader.loadImage(parent.getContext(), pic.path, image, size, size, null, 5);
			progress.setText(pic.progress + "%");
			// The percentage shows until PicLoadTask sets 100 after the server accepts the upload.
			progress.setVisibility(pic.progress == 100 ? View.GONE : View.VISIBLE);
		}
		else
		{
			image.setImageResource(R.drawable.review_add_pic);
			progress.setVisibility(View.GONE);
			cell.setOnClickListener(new PickPicClickListener(pageView));
		}

		return cell;
	}
}
