/*
 * Opens ShareActivity for the product on the detail page. It passes the product title, the first
 * image URL, a fixed description string and the page's action item as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3361579.ShareActivity;
import cn.ralrotra.client3361579.view.WeShopDetailPageView;

public final class ShareClickListener2 implements View.OnClickListener {
    private WeShopDetailPageView view;
    public ShareClickListener2(WeShopDetailPageView view) {
        this.view = view;
    }
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), ShareActivity.class);
        intent.putExtra("Title", WeShopDetailPageView.getProductDetail(this.view).detail.title);
        // With an empty image list the ImageURL extra is left out entirely rather than sent as
        // empty.
        if (WeShopDetailPageView.getProductDetail(this.view).detail.images.size() > 0) {
            intent.putExtra("ImageURL", (String) WeShopDetailPageView.getProductDetail(this.view).detail.images.get(0));
        }
        // The description extra is the literal text "description", not product data.
        intent.putExtra("Description", "description");
        intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.view));
        WeShopDetailPageView.getActivity(this.view).startActivity(intent);
    }
}
