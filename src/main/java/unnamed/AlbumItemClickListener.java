/*
 * Opens AlbumActivity when an item in the detail page's gallery is tapped. It passes the detail's
 * whole image list as a String array, together with the isExtends flag set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3361579.AlbumActivity;
import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopDetailPageView pageView;

    public AlbumItemClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    /**
     * The tapped position and id are not passed on, so the album always receives the full list,
     * whichever item was tapped.
     */
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", (String[]) WeShopDetailPageView.getDetailInfo(pageView).detail.images.toArray(new String[0]));
        WeShopDetailPageView.getActivity(pageView).startActivity(intent);
    }
}
