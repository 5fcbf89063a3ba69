package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3361579.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Grid adapter over the detail page's list of ProfilePic entries. It shows each entry as a square
 * thumbnail, loaded through the activity's imageLoader, with a PicClickListener that opens the
 * poster's profile.
 */
public final class PicGridAdapter extends BaseAdapter {
    /**
     * Package-visible so that PicClickListener can reach the activity through it.
     */
    final WeShopDetailPageView pageView;
    private ArrayList picList;

    public PicGridAdapter(WeShopDetailPageView pageView, ArrayList picList) {
        this.pageView = pageView;
        this.picList = picList;
    }

    public final int getCount() {
        return picList.size();
    }

    public final Object getItem(int position) {
        return picList.get(position);
    }

    public final long getItemId(int position) {
        // The position doubles as the stable id.
        return position;
    }

    /**
     * A new ImageView is built on every call for a non-null entry, so convertView is not reused.
     * For a null entry, convertView is returned unchanged, and it may itself be null.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        ProfilePic pic = (ProfilePic) picList.get(position);
        if (pic != null) {
            ImageView imageView = new ImageView(
                    WeShopDetailPageView.getActivity(pageView));
            // The cell side is a whole-number eighth of the screen width: a 1080-pixel-wide screen
            // gives 135 by 135, and the loader is asked for the same size.
            imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(pageView).screenWidth / 8,
                    WeShopDetailPageView.getActivity(pageView).screenWidth / 8));
            WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(
                    WeShopDetailPageView.getActivity(pageView), pic.picUrl, imageView,
                    WeShopDetailPageView.getActivity(pageView).screenWidth / 8,
                    WeShopDetailPageView.getActivity(pageView).screenWidth / 8, null, 0);
            imageView.setOnClickListener(new PicClickListener(this, pic));
            return imageView;
        }
        return convertView;
    }
}
